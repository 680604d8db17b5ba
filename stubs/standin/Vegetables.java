// Stand-in answers for the backend: Vegetables area (see Backend).
package standin;

public class Vegetables {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
