// Stand-in answers for the backend: Fresh area (see Backend).
package standin;

public class Fresh {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
