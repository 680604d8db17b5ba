// Stand-in answers for the backend: Services area (city services), seeded from stubs/data/services.json (see Backend):
//   www.service.example   Fund.asp?card=&select=          provident fund accounts by card (select true company / false personal)
//                         HealthCare.asp?mType=0&s1=&s2=  health care card balance by card and ID number
//   www.vegprice.example  PublicService.asp?Ty=Plate      plate kinds (Tys=0) and plate regions (Tys=1), XML
//                         Coolie.asp?type=0..3            workers: newest, sorts, by calls, one worker's detail
//   www.market-app.example PlateService.asp?clsbdh=&zl=&hm= traffic violations of a vehicle, in GB2312 (hm arrives in GB2312)
//   www.pay-portal.example Public.asp?mType=1&str=        the cities of a province
//                         Payment.asp?city=&e1=&e3=       the billing service, not rebuilt: records the request, answers unpaid
package standin;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONObject;

public class Services {

    static List<JSONObject> funds, plateKinds, plateRegions, vehicles, violations, healthCards, coolieSorts, workers;
    /** The cities the billing service serves (ID, CityName, ProvinceID). */
    public static List<JSONObject> cities;
    /** The bill payments asked of the billing service in this run (city, e1, e3, Status). */
    public static List<JSONObject> payments;
    static final Charset GB2312 = Charset.forName("GB2312");

    /** Loads the seed data and registers this area's routes with Backend. */
    static void install() throws java.io.IOException {
        JSONObject data = Backend.data("services");
        funds = Backend.rows(data, "funds");
        plateKinds = Backend.rows(data, "plateKinds");
        plateRegions = Backend.rows(data, "plateRegions");
        vehicles = Backend.rows(data, "vehicles");
        violations = Backend.rows(data, "violations");
        healthCards = Backend.rows(data, "healthCards");
        coolieSorts = Backend.rows(data, "coolieSorts");
        workers = Backend.rows(data, "workers");
        cities = Backend.rows(data, "cities");
        payments = new ArrayList<>();
        Backend.route("www.service.example", "/Apk/Fund.asp", Services::fund);
        Backend.route("www.service.example", "/Apk/HealthCare.asp", Services::health);
        Backend.route("www.vegprice.example", "/Apk/PublicService.asp?Ty=Plate", r -> Backend.xml(
                r.intParam("Tys", -1) == 0 ? plateKinds : r.intParam("Tys", -1) == 1 ? plateRegions : List.of()));
        Backend.route("www.market-app.example", "/Apk/PlateService.asp", Services::violations);
        Backend.route("www.vegprice.example", "/Apk/Coolie.asp", Services::coolie);
        Backend.route("www.pay-portal.example", "/Apk/Public.asp?mType=1", r -> Backend.dataList(
                filter(cities, c -> c.optInt("ProvinceID") == r.intParam("str", -1))));
        Backend.route("www.pay-portal.example", "/Apk/Payment.asp", r -> {
            JSONObject bill = Backend.record("ID", payments.size() + 1, "city", r.intParam("city", 0),
                    "e1", String.valueOf(r.param("e1")), "e3", String.valueOf(r.param("e3")), "Status", "unpaid");
            payments.add(bill);
            return Backend.json(bill);
        });
    }

    /** Fund.asp: the card's accounts of the kind asked (gj deposit, dk loan), Success 9999; 1000 when none. */
    static Backend.Response fund(Backend.Request r) throws Exception {
        String card = String.valueOf(r.param("card")).trim();
        boolean company = "true".equals(r.param("select"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : filter(funds, f -> f.optString("Card").equals(card) && f.optBoolean("Company") == company)) {
            JSONObject row = new JSONObject(f.toString());
            row.remove("Card");
            row.remove("Company");
            rows.add(row.put("Success", "9999"));
        }
        return rows.isEmpty() ? Backend.success("1000") : Backend.dataList(rows);
    }

    /** HealthCare.asp: name, balance and time for a known card and ID number (9999), else 1001. */
    static Backend.Response health(Backend.Request r) {
        String card = String.valueOf(r.param("s1")).trim(), id = String.valueOf(r.param("s2")).trim();
        for (JSONObject h : healthCards) {
            if (h.optString("Card").equalsIgnoreCase(card) && h.optString("IDNumber").equalsIgnoreCase(id)) {
                return Backend.json(Backend.record("RealName", h.optString("RealName"), "Price", h.optString("Price"),
                        "UpdateTime", h.optString("UpdateTime"), "Success", "9999"));
            }
        }
        return Backend.json(Backend.record("Success", "1001"));
    }

    /** PlateService.asp: the violations of the vehicle with that engine number, kind and plate, or one record ID 0. */
    static Backend.Response violations(Backend.Request r) {
        String engine = String.valueOf(r.param("clsbdh")).trim(), kind = String.valueOf(r.param("zl")).trim();
        String plate = String.valueOf(r.param("hm", GB2312)).trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : filter(vehicles, v -> v.optString("Engine").equalsIgnoreCase(engine)
                && v.optString("Kind").equals(kind) && v.optString("Plate").equalsIgnoreCase(plate))) {
            rows.addAll(filter(violations, x -> x.optString("Plate").equals(v.optString("Plate"))));
        }
        if (rows.isEmpty()) rows.add(Backend.record("ID", 0));
        byte[] body = Backend.dataList(rows).body;
        return Backend.Response.of(200, "application/json; charset=GB2312",
                new String(body, java.nio.charset.StandardCharsets.UTF_8).getBytes(GB2312));
    }

    /** Coolie.asp?type=T&CityID=&SortID=: 0 newest workers, 1 sorts, 2 workers by calls, 3 one worker (SortID = its id). */
    static Backend.Response coolie(Backend.Request r) throws Exception {
        int type = r.intParam("type", -1), city = r.intParam("CityID", 0), sort = r.intParam("SortID", 0);
        List<JSONObject> inCity = filter(workers, w -> w.optInt("CityID") == city);
        if (type == 3) {
            List<JSONObject> one = filter(inCity, w -> w.optInt("ID") == sort);
            if (one.isEmpty()) return Backend.json(Backend.record("Success", "1000"));
            JSONObject w = one.get(0);
            return Backend.json(Backend.record("CallNumber", w.optInt("CallNumber"), "BriefContent", w.optString("BriefContent"),
                    "Content", w.optString("Content"), "Picture", w.optString("Picture"), "Success", "9999"));
        }
        List<JSONObject> rows = new ArrayList<>();
        if (type == 1) {
            for (JSONObject s : coolieSorts) {
                rows.add(Backend.record("ID", s.optInt("ID"), "SortName", s.optString("SortName"), "Picture", s.optString("Picture"),
                        "MemNewNum", filter(inCity, w -> w.optInt("SortID") == s.optInt("ID")).size()));
            }
        } else if (type == 0 || type == 2) {
            List<JSONObject> list = filter(inCity, w -> sort == 0 || w.optInt("SortID") == sort);
            list.sort(type == 0 ? Comparator.comparing((JSONObject w) -> w.optString("UpdateTime")).reversed()
                    : Comparator.comparingInt((JSONObject w) -> w.optInt("CallNumber")).reversed());
            for (JSONObject w : list) {
                String sortName = filter(coolieSorts, s -> s.optInt("ID") == w.optInt("SortID")).stream()
                        .map(s -> s.optString("SortName")).findFirst().orElse("");
                rows.add(Backend.record("ID", w.optInt("ID"), "RealName", w.optString("RealName"), "SortName", sortName,
                        "Address", w.optString("Address"), "TelePhone", w.optString("TelePhone"),
                        "CallNumber", w.optInt("CallNumber"), "Picture", w.optString("Picture")));
            }
        }
        if (rows.isEmpty()) return Backend.success("1000");
        for (JSONObject row : rows) row.put("Type", String.valueOf(type)).put("Success", "9999");
        return Backend.dataList(rows);
    }

    static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) if (keep.test(row)) out.add(row);
        return out;
    }
}
