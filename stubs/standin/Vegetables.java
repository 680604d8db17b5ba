// Stand-in answers for the backend: Vegetables area, the daily prices and the vegetable kiosk, on www.vegprice.example:
// Vegetable.asp (JSON: type=Time, Logo, Price, Market) and PublicService.asp?Ty=Ttcj (XML, by Tys: 0 prices,
// 2 update time, 3 shop specials, 5 kiosk sale list, 6 kiosk specials, 7 kiosk shops, 8 kiosk about).
// Seeded from stubs/data/vegetables.json: markets (MarketType 1 market, 2 shop, 3 kiosk), prices (per market and
// category Pid 1..6, with UpdateTime), specials, sales (kiosk sale list by Day) and kioskShops. (see Backend)
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONObject;

public class Vegetables {

    static List<JSONObject> markets, prices, specials, sales, kioskShops;
    static final String HOST = "www.vegprice.example";

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        JSONObject data = Backend.data("vegetables");
        markets = Backend.rows(data, "markets");
        prices = Backend.rows(data, "prices");
        specials = Backend.rows(data, "specials");
        sales = Backend.rows(data, "sales");
        kioskShops = Backend.rows(data, "kioskShops");
        Backend.route(HOST, "/Apk/Vegetable.asp?type=Time", r -> Backend.json(Backend.record("UpdateTime",
                latest(market(r.intParam("CityID", 0), r.intParam("MarketType", 0), r.intParam("MarketID", 0))))));
        Backend.route(HOST, "/Apk/Vegetable.asp?type=Logo", r -> Backend.dataList(pick(markets(r), "ID", "Titlename", "Logo")));
        Backend.route(HOST, "/Apk/Vegetable.asp?type=Market", r -> Backend.dataList(pick(markets(r), "ID", "Titlename", "MarketType")));
        Backend.route(HOST, "/Apk/Vegetable.asp?type=Price", r -> Backend.dataList(priceRows(
                market(r.intParam("CityID", 0), r.intParam("MarketType", 0), r.intParam("MarketID", 0)), r.intParam("Pid", 0))));
        Backend.route(HOST, "/Apk/PublicService.asp?Ty=Ttcj", Vegetables::service);
    }

    /** The city's markets of the type asked. */
    static List<JSONObject> markets(Backend.Request r) {
        int city = r.intParam("CityID", 0), type = r.intParam("MarketType", 0);
        return filter(markets, m -> m.optInt("CityID") == city && m.optInt("MarketType") == type);
    }

    /** The market with this id when it lies in the city and is of the type, else null. */
    static JSONObject market(int city, int type, int id) {
        for (JSONObject m : markets) {
            if (m.optInt("ID") == id && m.optInt("CityID") == city && m.optInt("MarketType") == type) return m;
        }
        return null;
    }

    /** The latest UpdateTime of the given markets' prices ("" when none). */
    static String latest(JSONObject... of) {
        String latest = "";
        for (JSONObject p : prices) {
            for (JSONObject m : of) {
                if (m != null && p.optInt("MarketID") == m.optInt("ID") && p.optString("UpdateTime").compareTo(latest) > 0) {
                    latest = p.optString("UpdateTime");
                }
            }
        }
        return latest;
    }

    static List<JSONObject> priceRows(JSONObject market, int pid) {
        int id = market == null ? -1 : market.optInt("ID");
        return pick(filter(prices, p -> p.optInt("MarketID") == id && p.optInt("Pid") == pid), "ID", "Titlename", "Price", "Unit");
    }

    /** PublicService.asp?Ty=Ttcj&Tys=N&CityID=&PublicType=&PublicID=&Pid= (XML). */
    static Backend.Response service(Backend.Request r) {
        int city = r.intParam("CityID", 0), type = r.intParam("PublicType", 0), id = r.intParam("PublicID", 0);
        JSONObject market = market(city, type, id);
        List<JSONObject> rows;
        switch (r.intParam("Tys", -1)) {
            case 0:
                rows = priceRows(market, r.intParam("Pid", 0));
                break;
            case 2:
                rows = List.of(Backend.record("ID", city, "UpDateTime",
                        latest(filter(markets, m -> m.optInt("CityID") == city).toArray(new JSONObject[0]))));
                break;
            case 3: // a shop's specials: PublicID is the market, of any type, in the city
                rows = specialsOf(city, id, "ID", "Titlename", "BriefContent", "Picture", "UpDateTime", "Content");
                break;
            case 5: { // the kiosk's sale list of its latest day
                List<JSONObject> all = filter(sales, s -> market != null && s.optInt("MarketID") == id);
                String day = all.stream().map(s -> s.optString("Day")).max(String::compareTo).orElse("");
                rows = pick(filter(all, s -> s.optString("Day").equals(day)), "ID", "Titlename", "Price", "Picture");
                break;
            }
            case 6:
                rows = market == null ? List.of() : specialsOf(city, id, "ID", "Titlename", "Price", "Picture");
                break;
            case 7:
                rows = pick(filter(kioskShops, s -> market != null && s.optInt("KioskID") == id && s.optInt("CityID") == city),
                        "ID", "Titlename", "TelePhone", "Address", "Picture");
                break;
            case 8:
                rows = market == null ? List.of() : List.of(Backend.record("ID", id, "Titlename", market.optString("Titlename"),
                        "UpDateTime", market.optString("Hours"), "TelePhone", market.optString("TelePhone"),
                        "RealName", market.optString("RealName"), "Address", market.optString("Address"),
                        "Content", market.optString("Content"), "Picture", market.optString("Picture")));
                break;
            default:
                rows = List.of();
        }
        return Backend.xml(rows);
    }

    static List<JSONObject> specialsOf(int city, int id, String... keys) {
        boolean inCity = !filter(markets, m -> m.optInt("ID") == id && m.optInt("CityID") == city).isEmpty();
        return pick(filter(specials, s -> inCity && s.optInt("MarketID") == id), keys);
    }

    static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) if (keep.test(row)) out.add(row);
        return out;
    }

    /** Copies of the rows with only these keys (UpDateTime is taken from UpdateTime; ID is the row's ID or its index + 1). */
    static List<JSONObject> pick(List<JSONObject> rows, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            List<Object> pairs = new ArrayList<>();
            for (String k : keys) {
                Object v = k.equals("UpDateTime") ? row.opt("UpdateTime") : k.equals("ID") ? row.optInt("ID", out.size() + 1) : row.opt(k);
                if (v != null) pairs.addAll(List.of(k, v));
            }
            out.add(Backend.record(pairs.toArray()));
        }
        return out;
    }
}
