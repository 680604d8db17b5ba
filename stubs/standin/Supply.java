// Stand-in answers for the backend: Supply area (see Backend).
package standin;

public class Supply {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
