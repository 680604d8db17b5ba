// Stand-in answers for the backend: Members area, Member.asp (accounts), seeded from stubs/data/members.json
// (see Backend).
package standin;

import java.util.List;

import org.json.JSONObject;

public class Members {

    /** The members, seed data plus those registered in this run; Password is the MD5 the app sends. */
    static List<JSONObject> members;

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        members = Backend.rows(Backend.data("members"), "members");
    }

    /** The member with this ID, or null. */
    public static JSONObject member(int id) {
        for (JSONObject m : members) {
            if (m.optInt("ID") == id) return m;
        }
        return null;
    }
}
