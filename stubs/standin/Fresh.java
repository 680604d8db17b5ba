// Stand-in answers for the backend: Fresh area (the photo wall, 现场信息), seeded from stubs/data/fresh.json
// (see Backend): FreshList.asp?Page=p (the wall, newest first, 15 a page) and Member.asp?type=upload (a photo
// uploaded to the FTP stand-in is recorded for its member); Member.asp?type=Del with fresh/ID ends in delete().
package standin;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class Fresh {

    static final int PAGE_SIZE = 15;

    /** The photos: ID, Member (owner's id), Titlename, SatrtTime, Picture; seed plus those uploaded in this run. */
    static List<JSONObject> photos;

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        photos = Backend.rows(Backend.data("fresh"), "photos");
        Backend.route("www.vegprice.example", "/Apk/FreshList.asp", Fresh::list);
        Backend.route("www.vegprice.example", "/Apk/Member.asp?type=upload", Fresh::upload);
    }

    /** FreshList.asp?Page=p: that page of the wall, newest first; DataNum is the number of pages. */
    static Backend.Response list(Backend.Request req) {
        List<JSONObject> all = new ArrayList<>(photos);
        all.sort(Comparator.comparing((JSONObject p) -> p.optString("SatrtTime"))
                .thenComparingInt(p -> p.optInt("ID")).reversed());
        int page = req.intParam("Page", 1);
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (page < 1 || page > pages) return Backend.success("1001");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : all.subList((page - 1) * PAGE_SIZE, Math.min(all.size(), page * PAGE_SIZE))) {
            JSONObject owner = Members.member(p.optInt("Member"));
            rows.add(Backend.record("ID", p.optInt("ID"), "Nick", owner == null ? "" : owner.optString("Nick"),
                    "SatrtTime", p.optString("SatrtTime"), "Picture", p.optString("Picture"),
                    "Titlename", p.optString("Titlename"), "Status", p.optInt("Member"),
                    "Page", page, "DataNum", pages, "Success", "9999"));
        }
        return Backend.dataList(rows);
    }

    /**
     * Member.asp?type=upload&id=MEMBER&string=NAME/CAPTION (the caption URL-encoded by the app): records the
     * photo uploaded by FTP as NAME for that member. 1001 for an unknown member, a file not uploaded, or a
     * name already recorded.
     */
    static Backend.Response upload(Backend.Request req) throws Exception {
        String string = URLDecoder.decode(String.valueOf(req.raw("string")), StandardCharsets.UTF_8);
        int slash = string.indexOf('/');
        String name = slash < 0 ? string : string.substring(0, slash);
        String caption = slash < 0 ? "" : string.substring(slash + 1);
        int member = req.intParam("id", 0);
        String picture = "http://www.images.example/UploadFiles/" + name;
        boolean known = photos.stream().anyMatch(p -> p.optString("Picture").endsWith("/" + name));
        if (Members.member(member) == null || name.isEmpty() || !new File(Backend.uploads, name).isFile() || known) {
            return Backend.json(Backend.record("Success", "1001"));
        }
        int id = photos.stream().mapToInt(p -> p.optInt("ID")).max().orElse(0) + 1;
        photos.add(Backend.record("ID", id, "Member", member, "Titlename", caption,
                "SatrtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "Picture", picture));
        return Backend.json(Backend.record("Success", "9999"));
    }

    /** Deletes photo id of that member (Member.asp?type=Del&string=fresh/ID); answers the Success code. */
    static String delete(int member, int id) {
        return photos.removeIf(p -> p.optInt("ID") == id && p.optInt("Member") == member) ? "9999" : "1001";
    }
}
