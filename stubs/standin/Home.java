// Stand-in answers for the backend: Home area, the start and home screens (see Backend), seeded from
// stubs/data/home.json. Imei.asp (devices), Update.asp (published versions and their files), Ads.asp (the
// ad strip), PublicService.asp?Ty=Cxxx (the city's specials) and Message.asp (a member's or a device's
// messages, the unread count; listing marks them read).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class Home {

    /** The IMEIs registered through Imei.asp (seed plus this run's). */
    public static List<String> devices;
    /** Messages: each belongs to a member (MemberID) or a device (Imei); Status 0 unread, 1 read. */
    public static List<JSONObject> messages;
    static List<JSONObject> versions, ads, specials;

    static void install() throws java.io.IOException {
        JSONObject data = Backend.data("home");
        devices = new ArrayList<>();
        for (JSONObject d : Backend.rows(data, "devices")) devices.add(d.optString("Imei"));
        versions = new ArrayList<>();
        for (JSONObject v : Backend.rows(data, "versions")) publish(v.optInt("Type"), v.optInt("ID"), v.optString("Version"));
        ads = Backend.rows(data, "ads");
        specials = Backend.rows(data, "specials");
        messages = Backend.rows(data, "messages");
        Backend.route("www.market-app.example", "/Apk/Imei.asp", Home::imei);
        Backend.route("www.vegprice.example", "/Apk/Update.asp", Home::update);
        Backend.route("www.vegprice.example", "/Apk/Ads.asp", req -> Backend.dataList(ads));
        Backend.route("www.vendor.example", "/Apk/PublicService.asp?Ty=Cxxx", Home::specials);
        Backend.route("www.vegprice.example", "/Apk/Message.asp?type=Num", Home::unread);
        Backend.route("www.vegprice.example", "/Apk/Message.asp?type=List", Home::list);
    }

    /**
     * Publishes a new version of the Android app (Update.asp?type=1): its version code and name; its file is
     * served at the UpdateUrl that Update.asp then answers. Returns the file's bytes.
     */
    public static byte[] publish(int code, String name) {
        return publish(1, code, name);
    }

    static byte[] publish(int type, int code, String name) {
        String path = "/Apk/Download/app-" + type + "-" + code + ".apk";
        byte[] file = new byte[20000 + code];
        for (int i = 0; i < file.length; i++) file[i] = (byte) (i * 31 + code);
        versions.add(Backend.record("Type", type, "ID", code, "Version", name,
                "UpdateUrl", "http://www.vegprice.example" + path));
        Backend.route("www.vegprice.example", path,
                req -> Backend.Response.of(200, "application/vnd.android.package-archive", file));
        return file;
    }

    static Backend.Response imei(Backend.Request req) {
        String imei = req.param("imei");
        if (imei == null || imei.isBlank() || imei.equals("null")) return Backend.json(Backend.record("Success", "1001"));
        if (!devices.contains(imei)) devices.add(imei);
        return Backend.json(Backend.record("Success", "9999"));
    }

    /** The newest version published for that type (ID = version code), or ID 0 when there is none. */
    static Backend.Response update(Backend.Request req) {
        int type = req.intParam("type", 0);
        JSONObject newest = Backend.record("ID", 0);
        for (JSONObject v : versions) {
            if (v.optInt("Type") == type && v.optInt("ID") > newest.optInt("ID")) newest = v;
        }
        return Backend.json(newest);
    }

    /** Tys=0: the city's specials, newest first. */
    static Backend.Response specials(Backend.Request req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : specials) {
            if (req.intParam("Tys", -1) == 0 && s.optInt("CityID") == req.intParam("CityID", 0)) {
                rows.add(Backend.record("ID", s.optInt("ID"), "Titlename", s.optString("Titlename"),
                        "BriefContent", s.optString("BriefContent"), "Picture", s.optString("Picture"),
                        "UpDateTime", s.optString("UpDateTime"), "Content", s.optString("Content")));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.optString("UpDateTime")).reversed());
        return Backend.xml(rows);
    }

    /** The messages of the member (MemberID, when not 0) or of the device (Imei), newest first. */
    static List<JSONObject> mine(Backend.Request req) {
        int member = req.intParam("MemberID", 0);
        String imei = req.param("Imei");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : messages) {
            if ((member != 0 && m.optInt("MemberID") == member)
                    || (!m.optString("Imei").isEmpty() && m.optString("Imei").equals(imei))) rows.add(m);
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.optString("UpdateTime")).reversed());
        return rows;
    }

    static Backend.Response unread(Backend.Request req) {
        int n = 0;
        for (JSONObject m : mine(req)) n += m.optInt("Status") == 0 ? 1 : 0;
        return Backend.json(Backend.record("MemNewNum", n));
    }

    /** Lists the messages as they were, then marks them read. */
    static Backend.Response list(Backend.Request req) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : mine(req)) {
            rows.add(Backend.record("ID", m.optInt("ID"), "UpdateTime", m.optString("UpdateTime"),
                    "Titlename", m.optString("Titlename"), "Content", m.optString("Content"), "Status", m.optInt("Status")));
            m.put("Status", 1);
        }
        return Backend.dataList(rows);
    }
}
