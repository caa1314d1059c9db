// Stand-in for the offer wall's ad server (com.miverix.OfView's pages and API): index.php is the
// wall, an HTML page listing the offers of offerwall.jsonc (name, points, download link) for the
// app id it is given; the award API hears a claim and pays no points, as no install can be seen
// from here (flag false).
package standin;

import java.util.List;
import java.util.Map;

final class OfferWall {
    private final List<Object> offers;

    @SuppressWarnings("unchecked")
    OfferWall() {
        offers = (List<Object>) Books.seedFile("offerwall").get("offers");
    }

    /** index.php (app_id, ...): the wall's page. */
    @SuppressWarnings("unchecked")
    String page(Map<String, String> p) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>积分墙</title></head><body>");
        html.append("<h3>").append(escape(p.getOrDefault("app_id", ""))).append("</h3><ul>");
        for (Object o : offers) {
            Map<String, Object> offer = (Map<String, Object>) o;
            html.append("<li><a href=\"").append(escape(Store.str(offer.get("apk")))).append("\">")
                    .append(escape(Store.str(offer.get("name")))).append("</a> +")
                    .append(escape(Store.str(offer.get("point")))).append("积分</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** index.php/api/checkGGinfoByUserAndroid and finishAppAndroid: no award is paid. */
    Map<String, Object> award(Map<String, String> p) {
        if (Store.blank(p.get("app_displayid"))) return Store.fail(401, "app_displayid缺失");
        return Store.fail(402, "未检测到应用安装，未获得积分");
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
