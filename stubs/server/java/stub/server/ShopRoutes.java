/*
 * The backend stand-in's shop routes: the VIP plans on sale, orders, the Alipay H5 and Beifubao checkouts and
 * their plain checkout pages (see BackendServer). Billing is not rebuilt: the pages take no money, so an order
 * stays unpaid unless a test's own call marks it paid (ServerState.markPaid).
 */
package stub.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stub.server.BackendServer.Reply;
import stub.server.ServerState.Order;
import stub.server.ServerState.User;

import static stub.server.UserRoutes.map;

final class ShopRoutes {
    /** A VIP plan: [days] of VIP for [price] yuan. */
    static final class Product {
        final String id;
        final String title;
        final double price;
        final String label;
        final String save;
        final boolean promoted;
        final int days;

        Product(String id, String title, double price, String label, String save, boolean promoted, int days) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.label = label;
            this.save = save;
            this.promoted = promoted;
            this.days = days;
        }
    }

    static final List<Product> PRODUCTS = List.of(
            new Product("vip_trial", "3天体验会员", 0, "免费", null, false, 3),
            new Product("vip_month", "月度会员", 30, "¥30", null, false, 30),
            new Product("vip_quarter", "季度会员", 68, "¥68", "立省22元", true, 90),
            new Product("vip_year", "年度会员", 198, "¥198", "立省162元", false, 365));

    /** The WeChat Pay merchant the stand-in's orders name. */
    static final String WX_MERCHANT = "1230000109";

    private final BackendServer server;
    private final ServerState state;
    /** Signs the WeChat pay parameters of the orders (the stand-in's own key). */
    private final byte[] signKey;

    ShopRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.signKey = state.token(16).getBytes(StandardCharsets.UTF_8);
    }

    /** The plans of the config: the paid ones, or with [withFree] the free trial too. */
    static List<Map<String, Object>> plans(boolean withFree) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Product p : PRODUCTS) {
            if (p.price <= 0 && !withFree) continue;
            Map<String, Object> plan = map("product_id", p.id, "title", p.title, "price", p.price, "price_label", p.label);
            plan.put("save_label", p.save);
            plan.put("promoted", p.promoted);
            plans.add(plan);
        }
        return plans;
    }

    void register() {
        server.route("shop/make_order", form -> {
            User me = state.userOf(form);
            Product product = null;
            for (Product p : PRODUCTS) if (p.id.equals(form.get("product_sn"))) product = p;
            if (product == null) return Reply.error("商品不存在");
            String method = form.getOrDefault("payment_method", "");
            if (!List.of("alipay", "wxpay", "beifubao").contains(method)) return Reply.error("不支持的支付方式");
            if (form.getOrDefault("scene", "").isEmpty() || !"1".equals(form.get("product_num"))) return Reply.error("订单参数错误");
            Order order = new Order(System.currentTimeMillis() + state.digits(4), me.id, product.id, product.title,
                    product.price, product.days, method);
            state.orders.put(order.sn, order);
            Map<String, Object> made = map("order_sn", order.sn);
            if (method.equals("wxpay")) {
                made.put("merchant_id", WX_MERCHANT);
                made.put("pay_type", "APP");
                made.put("extra", wxPayParams(order));
            }
            return Reply.ok(made);
        });
        server.route("shop/order_query", form -> {
            Order order = orderOf(state.userOf(form), form);
            return order == null ? Reply.error("订单不存在") : Reply.ok(map("order_sn", order.sn, "status", order.status));
        });
        server.route("shop/alipayh5_checkout", form -> {
            Order order = orderOf(state.userOf(form), form);
            String refused = refusal(order, "alipay");
            if (refused != null) return Reply.error(refused);
            return Reply.ok(map("url", host() + "/shop/checkout/alipayh5?order_sn=" + order.sn));
        });
        server.route("shop/beifubao_checkout", form -> {
            Order order = orderOf(state.userOf(form), form);
            String refused = refusal(order, "beifubao");
            if (refused != null) return Reply.error(refused);
            return Reply.ok(map("url", host() + "/shop/checkout/beifubao?order_sn=" + order.sn,
                    "referer", host() + "/shop/beifubao"));
        });
        server.page("shop/checkout/alipayh5", query -> checkoutPage("支付宝支付", query));
        server.page("shop/checkout/beifubao", query -> checkoutPage("贝付宝微信支付", query));
    }

    private String host() {
        return "https://localhost:" + server.port();
    }

    private Order orderOf(User me, Map<String, String> form) {
        Order order = state.orders.get(form.getOrDefault("order_sn", ""));
        return order != null && order.user == me.id ? order : null;
    }

    /** Why [order] can't be checked out by [method], or null. */
    private static String refusal(Order order, String method) {
        if (order == null) return "订单不存在";
        if (!order.method.equals(method)) return "订单的支付方式不符";
        if (order.status != 0) return "订单已支付";
        return null;
    }

    /**
     * The checkout page of the query's order: it shows the order and hands the outcome to the app's page
     * bridge (AppBridge.finish: 1 the user says they paid, then the app asks shop/order_query; 0 cancelled).
     */
    private String checkoutPage(String title, Map<String, String> query) {
        Order order = state.orders.get(query.getOrDefault("order_sn", ""));
        if (order == null) return "<!DOCTYPE html><html><body><p>订单不存在</p></body></html>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3>"
                + "<p>订单号：" + order.sn + "</p><p>商品：" + order.title + "</p>"
                + "<p>金额：¥" + String.format("%.2f", order.price) + "</p>"
                + "<p>状态：" + (order.status == 1 ? "已支付" : "待支付") + "</p>"
                + "<p>测试收银台：不会扣款。</p>"
                + "<button onclick=\"AppBridge.finish(1)\">我已完成支付</button>"
                + "<button onclick=\"AppBridge.finish(0)\">取消支付</button>"
                + "</body></html>";
    }

    /** WeChat's app-pay parameters for [order], signed (HMAC-SHA256 over the sorted pairs) with the stand-in's key. */
    private String wxPayParams(Order order) throws Exception {
        Map<String, Object> params = new TreeMap<>(map("prepayid", "wx" + order.sn, "noncestr", state.token(8),
                "timestamp", String.valueOf(ServerState.now()), "package", "Sign=WXPay", "partnerid", WX_MERCHANT));
        StringBuilder pairs = new StringBuilder();
        params.forEach((k, v) -> pairs.append(pairs.length() == 0 ? "" : "&").append(k).append('=').append(v));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal(pairs.toString().getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b));
        params.put("sign", sign.toString());
        return new Gson().toJson(params);
    }
}
