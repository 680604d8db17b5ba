// Stand-in answers for the backend: Home area (start and home screens) (see Backend).
package standin;

public class Home {

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
    }
}
