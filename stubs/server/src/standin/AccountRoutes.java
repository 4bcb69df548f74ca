/*
 * Stands in for the backend's account service (the /user/* paths of unnamed.UserManager): accounts with their
 * login and payment passwords and bound phone, and verification codes, all in memory. A code is "texted" by
 * printing it to the log; it is good for one use, for the phone it was sent to, for five minutes.
 * An account's map is the signed-in user that routes get; login and register answer it with new tokens.
 * Routes that need the list of accounts go in install(), beside it.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class AccountRoutes {
    static final long CODE_LIFE_MS = 5 * 60 * 1000;

    record Code(String code, long expires) {
    }

    static void install(StandInServer s) {
        List<Map<String, Object>> accounts = new CopyOnWriteArrayList<>();
        Map<String, Code> codes = new ConcurrentHashMap<>();
        AtomicInteger lastId = new AtomicInteger(10000);
        Random random = new Random();

        s.routes.put("/user/send_vcode", (p, user) -> {
            String phone = phone(p), type = StandInServer.require(p, "type");
            if (type.equals("register") && find(accounts, phone) != null) throw new StandInServer.ApiException(-201, "该手机号已注册");
            if (type.equals("bindingPhone") && find(accounts, phone) != null) throw new StandInServer.ApiException(-204, "该手机号已被绑定");
            if (type.equals("phoneVerify") && !phone.equals(signedIn(user).get("phone"))) {
                throw new StandInServer.ApiException(-205, "不是当前绑定的手机号");
            }
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFE_MS));
            System.out.println("验证码 " + code + " -> " + phone + " (" + type + ")");
            return null;
        });
        s.routes.put("/user/verify_vcode", (p, user) -> {
            check(codes, phone(p), StandInServer.require(p, "code"));
            return null;
        });
        s.routes.put("/user/register", (p, user) -> {
            String name = StandInServer.require(p, "userName");
            if (name.matches("1\\d{10}")) throw new StandInServer.ApiException(-20008, "用户名不能是手机号，请用手机号注册");
            if (find(accounts, name) != null) throw new StandInServer.ApiException(-201, "该账号已经注册过");
            return s.issueTokens(create(accounts, lastId, name, name, null, password(p, "password")));
        });
        s.routes.put("/user/register_phone", (p, user) -> {
            String phone = phone(p), password = password(p, "password");
            if (find(accounts, phone) != null) throw new StandInServer.ApiException(-201, "该手机号已注册");
            check(codes, phone, StandInServer.require(p, "code"));
            codes.remove(phone);
            Map<String, Object> account = create(accounts, lastId, null, "玩家" + phone.substring(7), phone, password);
            account.put("userName", "syb" + account.get("userID"));
            return s.issueTokens(account);
        });
        s.routes.put("/user/login", (p, user) -> {
            Map<String, Object> account = find(accounts, StandInServer.require(p, "userName"));
            if (account == null || !account.get("password").equals(p.get("password"))) {
                throw new StandInServer.ApiException(-202, "账号或密码错误");
            }
            return s.issueTokens(account);
        });
        s.routes.put("/user/bind_phone", (p, user) -> {
            String phone = phone(p);
            if (signedIn(user).get("phone") != null) throw new StandInServer.ApiException(-206, "已绑定手机，请更换绑定手机");
            if (find(accounts, phone) != null) throw new StandInServer.ApiException(-204, "该手机号已被绑定");
            check(codes, phone, StandInServer.require(p, "code"));
            codes.remove(phone);
            user.put("phone", phone);
            return null;
        });
        s.routes.put("/user/change_phone", (p, user) -> {
            String phone = phone(p), oldPhone = (String) signedIn(user).get("phone");
            if (find(accounts, phone) != null) throw new StandInServer.ApiException(-204, "该手机号已被绑定");
            if (oldPhone == null) throw new StandInServer.ApiException(-207, "尚未绑定手机");
            check(codes, oldPhone, StandInServer.require(p, "oldCode"));
            check(codes, phone, StandInServer.require(p, "code"));
            codes.remove(oldPhone);
            codes.remove(phone);
            user.put("phone", phone);
            return null;
        });
        s.routes.put("/user/change_password", (p, user) -> {
            if (!signedIn(user).get("password").equals(p.get("originPassword"))) throw new StandInServer.ApiException(-202, "原密码错误");
            user.put("password", password(p, "newPassword"));
            return null;
        });
        s.routes.put("/user/change_pay_password", (p, user) -> {
            Object old = signedIn(user).get("payPassword");
            if (old != null && !old.equals(p.get("originPassword"))) throw new StandInServer.ApiException(-202, "原支付密码错误");
            String password = p.getOrDefault("newPassword", "");
            user.put("payPassword", password.isEmpty() ? null : password);
            user.put("hasPayPassword", !password.isEmpty());
            return null;
        });
    }

    static Map<String, Object> signedIn(Map<String, Object> user) {
        if (user == null) throw new StandInServer.ApiException(401, "请先登录");
        return user;
    }

    static String phone(Map<String, String> p) {
        String phone = StandInServer.require(p, "phone");
        if (!phone.matches("1\\d{10}")) throw new StandInServer.ApiException(400, "请输入正确的手机号");
        return phone;
    }

    static String password(Map<String, String> p, String name) {
        String password = StandInServer.require(p, name);
        if (password.length() < 6 || password.length() > 16) throw new StandInServer.ApiException(400, "密码为6-16位字母、数字或符号");
        return password;
    }

    /** The account with this user name or bound phone. */
    static Map<String, Object> find(List<Map<String, Object>> accounts, String nameOrPhone) {
        for (Map<String, Object> a : accounts) if (nameOrPhone.equals(a.get("userName")) || nameOrPhone.equals(a.get("phone"))) return a;
        return null;
    }

    static void check(Map<String, Code> codes, String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null || !sent.code().equals(code) || sent.expires() < System.currentTimeMillis()) {
            throw new StandInServer.ApiException(-203, "验证码错误或已过期");
        }
    }

    static Map<String, Object> create(List<Map<String, Object>> accounts, AtomicInteger lastId, String name, String nickName,
                                      String phone, String password) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("userID", String.valueOf(lastId.incrementAndGet()));
        account.put("userName", name);
        account.put("nickName", nickName);
        account.put("phone", phone);
        account.put("hasPayPassword", false);
        account.put("password", password);
        accounts.add(account);
        return account;
    }
}
