// Stand-in answers for the backend: Listings area (see Backend).
package standin;

public class Listings {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
