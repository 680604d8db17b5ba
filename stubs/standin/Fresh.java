// Stand-in answers for the backend: Fresh area (the photo wall) (see Backend).
package standin;

public class Fresh {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }

    /** Deletes photo id of that member (Member.asp?type=Del&string=fresh/ID); answers the Success code. */
    static String delete(int member, int id) {
        return "1001";
    }
}
