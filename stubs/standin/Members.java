// Stand-in answers for the backend: Members area, Member.asp (accounts: register, login, forgotten password,
// rapeseed count, profile and its edits), seeded from stubs/data/members.json (see Backend).
// Member.asp?type=T&id=N&string=S, S as the app builds it: parts joined by "/", the nick URL-encoded, typed
// values as typed. Every answer is one JSON object (PublicAsyncJson resolve 0) with a Success code.
// (type=Supply, Del, post and upload are answered by the Supply and Fresh areas.)
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Members {

    private static final String HOST = "www.vegprice.example", PATH = "/Apk/Member.asp?type=";

    /** The members, seed data plus those registered in this run; Password is the MD5 the app sends. */
    static List<JSONObject> members;

    /** The e-mails a password reset was asked for (type=Forget), in order; no mail is sent. */
    public static List<String> resets;

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        members = Backend.rows(Backend.data("members"), "members");
        resets = new ArrayList<>();
        Backend.route(HOST, PATH + "Reg", Members::register);
        Backend.route(HOST, PATH + "Login", Members::login);
        Backend.route(HOST, PATH + "Forget", Members::forget);
        Backend.route(HOST, PATH + "Rapeseed", Members::rapeseed);
        Backend.route(HOST, PATH + "info", Members::info);
        Backend.route(HOST, PATH + "edit", Members::edit);
    }

    /** The member with this ID, or null. */
    public static JSONObject member(int id) {
        for (JSONObject m : members) {
            if (m.optInt("ID") == id) return m;
        }
        return null;
    }

    private static JSONObject byName(String userName) {
        for (JSONObject m : members) {
            if (m.optString("UserName").equalsIgnoreCase(userName)) return m;
        }
        return null;
    }

    /** A typed value as sent: percent-decoded where a client encoded it, a "+" kept as typed. */
    private static String typed(String raw) {
        try {
            return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private static String string(Backend.Request req) {
        String raw = req.raw("string");
        return raw == null ? "" : raw;
    }

    private static Backend.Response answer(String success, Object... pairs) throws Exception {
        return Backend.json(Backend.record(pairs).put("Success", success));
    }

    /** string = e-mail/nick (URL-encoded)/md5: 9999 creates the member, 1001 when the e-mail is taken. */
    static synchronized Backend.Response register(Backend.Request req) throws Exception {
        String s = string(req);
        int last = s.lastIndexOf('/'), mid = last < 0 ? -1 : s.lastIndexOf('/', last - 1);
        if (mid <= 0) return Backend.Response.of(400, "text/plain", "string: email/nick/md5".getBytes());
        String email = typed(s.substring(0, mid)), md5 = s.substring(last + 1);
        String nick = URLDecoder.decode(s.substring(mid + 1, last), StandardCharsets.UTF_8);
        if (byName(email) != null) return answer("1001");
        int id = 0;
        for (JSONObject m : members) id = Math.max(id, m.optInt("ID"));
        members.add(Backend.record("ID", id + 1, "UserName", email, "Nick", nick, "Password", md5, "MemberGroup", "1",
                "Rapeseed", 0, "Sex", "", "Age", 0, "Mobile", "", "Address", "", "QQ", ""));
        return answer("9999", "ID", id + 1);
    }

    /** string = name/md5: 1000 no such account, 1001 wrong password, 9999 with ID, UserName, Nick. */
    static synchronized Backend.Response login(Backend.Request req) throws Exception {
        String s = string(req);
        int slash = s.lastIndexOf('/');
        JSONObject m = byName(typed(slash < 0 ? s : s.substring(0, slash)));
        if (m == null) return answer("1000");
        if (!m.optString("Password").equalsIgnoreCase(s.substring(slash + 1))) return answer("1001");
        return answer("9999", "ID", m.optInt("ID"), "UserName", m.optString("UserName"), "Nick", m.optString("Nick"),
                "MemberGroup", m.optString("MemberGroup"));
    }

    /** string = e-mail: 1001 unknown, 9999 known (the request is recorded). */
    static synchronized Backend.Response forget(Backend.Request req) throws Exception {
        JSONObject m = byName(typed(string(req)));
        if (m == null) return answer("1001");
        resets.add(m.optString("UserName"));
        return answer("9999");
    }

    /** id = member: the member's Rapeseed with 9999, 1001 for no such member. */
    static synchronized Backend.Response rapeseed(Backend.Request req) throws Exception {
        JSONObject m = member(req.intParam("id", 0));
        return m == null ? answer("1001") : answer("9999", "Rapeseed", m.optInt("Rapeseed"));
    }

    /** id = member: Sex, Age, Mobile, Address, QQ with 9999, 1001 for no such member. */
    static synchronized Backend.Response info(Backend.Request req) throws Exception {
        JSONObject m = member(req.intParam("id", 0));
        if (m == null) return answer("1001");
        return answer("9999", "Sex", m.optString("Sex"), "Age", m.optInt("Age"), "Mobile", m.optString("Mobile"),
                "Address", m.optString("Address"), "QQ", m.optString("QQ"));
    }

    /** id = member, string = field/value (1 QQ, 2 Address, 3 Mobile, 4 Age): 9999 stored, else 1001. */
    static synchronized Backend.Response edit(Backend.Request req) throws Exception {
        JSONObject m = member(req.intParam("id", 0));
        String s = string(req);
        int slash = s.indexOf('/');
        if (m == null || slash < 0) return answer("1001");
        String field = s.substring(0, slash), value = typed(s.substring(slash + 1)).trim();
        switch (field) {
            case "1": m.put("QQ", value); break;
            case "2": m.put("Address", value); break;
            case "3": m.put("Mobile", value); break;
            case "4":
                if (!value.matches("\\d{1,3}")) return answer("1001");
                m.put("Age", Integer.parseInt(value));
                break;
            default: return answer("1001");
        }
        return answer("9999");
    }
}
