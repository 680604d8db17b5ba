// Stand-in answers for the backend: Supply area, the supply and demand posts (see Backend).
// Supply.asp?type=0 the city's sorts (ID 0 first: every sort), type=1 the post types (2: both directions),
// type=2 one page of the city's posts of that sort and direction, newest first; Member.asp?type=post stores
// a member's post (its picture uploaded by FTP before, served under /UploadFiles/), type=Supply lists the
// member's posts, type=Del deletes one (supply/ID here, fresh/ID by Fresh). Seed data: stubs/data/supply.json.
package standin;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Supply {

    /** Posts to a page of Supply.asp?type=2. */
    static final int PAGE = 10;
    /** The post type that stands for both directions (the list's default typeid). */
    static final int BOTH = 2;

    static List<JSONObject> sorts, types, posts;

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        JSONObject data = Backend.data("supply");
        sorts = Backend.rows(data, "sorts");
        types = Backend.rows(data, "types");
        posts = Backend.rows(data, "posts");
        String host = "www.vegprice.example";
        Backend.route(host, "/Apk/Supply.asp?type=0", Supply::sorts);
        Backend.route(host, "/Apk/Supply.asp?type=1", r -> Backend.dataList(types));
        Backend.route(host, "/Apk/Supply.asp?type=2", Supply::list);
        Backend.route(host, "/Apk/Member.asp?type=post", Supply::post);
        Backend.route(host, "/Apk/Member.asp?type=Supply", Supply::mine);
        Backend.route(host, "/Apk/Member.asp?type=Del", Supply::delete);
    }

    static Backend.Response sorts(Backend.Request r) {
        List<JSONObject> rows = new ArrayList<>();
        rows.add(Backend.record("ID", 0, "SortName", "全部分类"));
        for (JSONObject s : sorts) {
            if (s.optInt("CityID") == r.intParam("CityID", 0)) rows.add(s);
        }
        return Backend.dataList(rows);
    }

    /** The posts of the city, sort (0: all) and direction (BOTH: all), page by page, newest first. */
    static Backend.Response list(Backend.Request r) {
        int sort = r.intParam("SortID", 0), type = r.intParam("typeid", BOTH), page = Math.max(1, r.intParam("page", 1));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : newest()) {
            if (p.optInt("CityID") == r.intParam("CityID", 0) && (sort == 0 || p.optInt("SortID") == sort)
                    && (type == BOTH || p.optInt("Trade") == type)) found.add(p);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE))) {
            rows.add(Backend.record("ID", p.optInt("ID"), "Trade", typeName(p.optInt("Trade")), "Titlename",
                    p.optString("Titlename"), "TelePhone", p.optString("TelePhone"), "Price", p.optString("Price"),
                    "EndTime", p.optString("EndTime"), "Picture", p.optString("Picture")));
        }
        return Backend.dataList(rows);
    }

    /** Member.asp?type=post&id=MEMBER, the form in the body; the picture must have been uploaded. */
    static Backend.Response post(Backend.Request r) {
        Map<String, String> f = r.form();
        int member = r.intParam("id", 0), sort = parse(f.get("DishesID")), trade = parse(f.get("Trade"));
        int city = parse(f.get("CityID"));
        String image = f.getOrDefault("TradeImg", "");
        boolean ok = Members.member(member) != null && !f.getOrDefault("TradeName", "").isEmpty()
                && (trade == 0 || trade == 1)
                && sorts.stream().anyMatch(s -> s.optInt("ID") == sort && s.optInt("CityID") == city)
                && !image.isEmpty() && new File(Backend.uploads, image).isFile();
        if (!ok) return Backend.json(Backend.record("Success", "1001"));
        int id = posts.stream().mapToInt(p -> p.optInt("ID")).max().orElse(0) + 1;
        posts.add(Backend.record("ID", id, "MemberID", member, "CityID", city, "SortID", sort,
                "Trade", trade, "Titlename", f.get("TradeName"), "Content", f.getOrDefault("TradeContent", ""),
                "RealName", f.getOrDefault("RealName", ""), "TelePhone", f.getOrDefault("TelePhone", ""),
                "Price", "面议", // the form sends no price
                "EndTime", LocalDate.now().plusDays(30).toString(),
                "Picture", "http://www.images.example/UploadFiles/" + image,
                "AddTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        return Backend.json(Backend.record("Success", "9999"));
    }

    /** Member.asp?type=Supply&id=MEMBER: the member's posts, newest first; 1001 when there are none. */
    static Backend.Response mine(Backend.Request r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : newest()) {
            if (p.optInt("MemberID") == r.intParam("id", -1)) {
                rows.add(Backend.record("ID", p.optInt("ID"), "Titlename", p.optString("Titlename"), "Success", "9999"));
            }
        }
        return rows.isEmpty() ? Backend.success("1001") : Backend.dataList(rows);
    }

    /** Member.asp?type=Del&id=MEMBER&string=supply/ID or fresh/ID: 9999 when deleted, else 1001. */
    static Backend.Response delete(Backend.Request r) {
        String[] what = String.valueOf(r.param("string")).split("/");
        int member = r.intParam("id", -1), id = what.length == 2 ? parse(what[1]) : -1;
        String code = "1001";
        if (what[0].equals("fresh")) {
            code = Fresh.delete(member, id);
        } else if (what[0].equals("supply")
                && posts.removeIf(p -> p.optInt("ID") == id && p.optInt("MemberID") == member)) {
            code = "9999";
        }
        return Backend.json(Backend.record("Success", code));
    }

    private static List<JSONObject> newest() {
        List<JSONObject> list = new ArrayList<>(posts);
        list.sort(Comparator.comparing((JSONObject p) -> p.optString("AddTime"))
                .thenComparingInt(p -> p.optInt("ID")).reversed());
        return list;
    }

    private static String typeName(int trade) {
        for (JSONObject t : types) {
            if (t.optInt("ID") == trade) return t.optString("SortName");
        }
        return "";
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
