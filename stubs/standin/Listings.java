// Stand-in answers for the backend: Listings area (see Backend), seeded from stubs/data/listings.json.
// PublicService.asp as XML for PublicAsyncTask: Ty=Zysc specialties (www.market-app.example), Ty=Cyms drinks
// (www.vegshop.example), Ty=Xqsh life services (www.vegshop.example; its community list on www.vegprice.example),
// Ty=Publicity notices (www.vegprice.example); and the detail texts of SpecMarket.asp and Drink.asp?type=View as
// one JSON object for PublicAsyncJson resolve 0 (the text in UpdateTime).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONObject;

public class Listings {

    static List<JSONObject> specialtySorts, specialties, drinkSorts, drinkDistricts, drinks, communities, lifePlaces, notices;

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        JSONObject data = Backend.data("listings");
        specialtySorts = Backend.rows(data, "specialty_sorts");
        specialties = Backend.rows(data, "specialties");
        drinkSorts = Backend.rows(data, "drink_sorts");
        drinkDistricts = Backend.rows(data, "drink_districts");
        drinks = Backend.rows(data, "drinks");
        communities = Backend.rows(data, "communities");
        lifePlaces = Backend.rows(data, "life_places");
        notices = Backend.rows(data, "notices");
        Backend.route("www.market-app.example", "/Apk/PublicService.asp?Ty=Zysc", Listings::specialties);
        Backend.route("www.market-app.example", "/Apk/SpecMarket.asp?type=View", req -> text(specialties, req));
        Backend.route("www.vegshop.example", "/Apk/PublicService.asp?Ty=Cyms", Listings::drinks);
        Backend.route("www.vegshop.example", "/Apk/Drink.asp?type=View", req -> text(drinks, req));
        Backend.route("www.vegshop.example", "/Apk/PublicService.asp?Ty=Xqsh", Listings::life);
        Backend.route("www.vegprice.example", "/Apk/PublicService.asp?Ty=Xqsh", Listings::life);
        Backend.route("www.vegprice.example", "/Apk/PublicService.asp?Ty=Publicity", Listings::publicity);
    }

    /** Tys=0: the city's sorts; Tys=1: the city's products of sort PublicType. */
    static Backend.Response specialties(Backend.Request req) {
        int city = req.intParam("CityID", 0), tys = req.intParam("Tys", -1);
        if (tys == 0) return list(specialtySorts, r -> r.optInt("CityID") == city, "SortName");
        if (tys == 1) return list(specialties, r -> r.optInt("CityID") == city && r.optInt("Sort") == req.intParam("PublicType", 0),
                "Titlename", "UpDateTime", "BriefContent", "Address", "Picture");
        return notFound();
    }

    /** Tys=0: the sorts; Tys=1: the city's districts; Tys=2: the city's places of sort PublicType in district PublicID. */
    static Backend.Response drinks(Backend.Request req) {
        int city = req.intParam("CityID", 0), tys = req.intParam("Tys", -1);
        if (tys == 0) return list(drinkSorts, r -> true, "SortName");
        if (tys == 1) return list(drinkDistricts, r -> r.optInt("CityID") == city, "SortName");
        if (tys == 2) return list(drinks, r -> r.optInt("CityID") == city && r.optInt("Sort") == req.intParam("PublicType", 0)
                && r.optInt("District") == req.intParam("PublicID", 0), "Titlename", "TelePhone", "Feature", "Address", "Picture");
        return notFound();
    }

    /** Tys=0: community PublicID's places of tab PublicType; Tys=1: the city's communities by initial; Tys=2: place PublicID. */
    static Backend.Response life(Backend.Request req) {
        int tys = req.intParam("Tys", -1), id = req.intParam("PublicID", 0);
        if (tys == 0) return list(lifePlaces, r -> r.optInt("Community") == id && r.optInt("Sort") == req.intParam("PublicType", 0),
                "Titlename", "TelePhone", "Feature", "Picture");
        if (tys == 1) {
            List<JSONObject> sorted = new ArrayList<>(communities);
            sorted.sort(Comparator.comparing((JSONObject r) -> r.optString("Feature")).thenComparing(r -> r.optString("Titlename")));
            return list(sorted, r -> r.optInt("CityID") == req.intParam("CityID", 0), "Titlename", "Feature");
        }
        if (tys == 2) return one(lifePlaces, id, "Titlename", "UpDateTime", "BriefContent", "Price", "Content");
        return notFound();
    }

    /** Tys=0: the city's notices, newest first; Tys=1: notice PublicID of the city with its HTML body. */
    static Backend.Response publicity(Backend.Request req) {
        int city = req.intParam("CityID", 0), tys = req.intParam("Tys", -1);
        if (tys == 0) {
            List<JSONObject> sorted = new ArrayList<>(notices);
            sorted.sort(Comparator.comparing((JSONObject r) -> r.optString("UpDateTime")).reversed());
            return list(sorted, r -> r.optInt("CityID") == city, "Titlename", "UpDateTime");
        }
        if (tys == 1) {
            JSONObject n = find(notices, req.intParam("PublicID", 0));
            return n == null || n.optInt("CityID") != city ? notFound() : one(notices, n.optInt("ID"), "Titlename", "Content");
        }
        return notFound();
    }

    /** The detail text of record ID as PublicAsyncJson type 7 shows it; 404 for an unknown record. */
    static Backend.Response text(List<JSONObject> table, Backend.Request req) {
        JSONObject r = find(table, req.intParam("ID", 0));
        return r == null ? notFound() : Backend.json(Backend.record("ID", r.optInt("ID"), "UpdateTime", r.optString("Text")));
    }

    private static Backend.Response list(List<JSONObject> table, Predicate<JSONObject> keep, String... keys) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table) if (keep.test(r)) out.add(pick(r, keys));
        return Backend.xml(out);
    }

    /** One record by ID; 404 (the app's "no data" toast) for an unknown one, as its detail screens read result.get(0). */
    private static Backend.Response one(List<JSONObject> table, int id, String... keys) {
        JSONObject r = find(table, id);
        return r == null ? notFound() : Backend.xml(List.of(pick(r, keys)));
    }

    private static JSONObject find(List<JSONObject> table, int id) {
        for (JSONObject r : table) if (r.optInt("ID") == id) return r;
        return null;
    }

    private static JSONObject pick(JSONObject r, String... keys) {
        JSONObject o = Backend.record("ID", r.optInt("ID"));
        for (String k : keys) o = putString(o, k, r.optString(k));
        return o;
    }

    private static JSONObject putString(JSONObject o, String k, String v) {
        try {
            return o.put(k, v);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Backend.Response notFound() {
        return Backend.Response.of(404, "text/plain", "no such record".getBytes());
    }
}
