// Stand-in answers for the backend: Services area (see Backend).
package standin;

public class Services {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
