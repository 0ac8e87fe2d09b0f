// Part of the replacement of the app's backend, which can't be had here: login, logout, OTP,
// passwords and own profile of both sides, and the master lists (api.md 2.1-2.2).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.fullName;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

final class SessionApi {

    private SessionApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/login", Access.ANON, r -> {
            require(r, "username", "password");
            Rec u = byField(st.table("users"), "username", r.p.get("username"));
            if (u == null || !u.s("password").equals(r.p.get("password")))
                throw fail("400", "The username or password is incorrect.");
            if (u.i("is_active") != 1) throw fail("403", "This account is inactive.");
            return ok("Login successful.", login(st.login(false, u.i("id")), userProfile(st, u)));
        });
        s.route("api/vendor/login", Access.ANON, r -> {
            require(r, "username", "password");
            Rec v = byField(st.table("vendors"), "username", r.p.get("username"));
            if (v == null || v.s("password").isEmpty() || !v.s("password").equals(r.p.get("password")))
                throw fail("400", "The username or password is incorrect.");
            return vendorLogin(st, v);
        });
        s.route("api/vendor/send-otp", Access.ANON, r -> {
            require(r, "mobile");
            if (byField(st.table("vendors"), "mobile", r.s("mobile")) == null && !pendingReference(st, r.s("mobile")))
                throw fail("422", "This mobile number is not registered.");
            st.newOtp(r.s("mobile"));
            return ok("An OTP has been sent to " + r.s("mobile") + ".", "");
        });
        s.route("api/vendor/verify-otp", Access.ANON, r -> {
            require(r, "otp_code");
            String mobile = r.has("mobile") ? r.s("mobile") : null;
            String used = st.useOtp(mobile, r.s("otp_code"));
            if (used == null) throw fail("422", "The OTP is invalid or has expired.");
            if (mobile == null) return ok("OTP verified.", "");
            Rec v = byField(st.table("vendors"), "mobile", used);
            if (v == null) throw fail("422", "This mobile number is not registered.");
            return vendorLogin(st, v);
        });
        s.route("api/company/logout", Access.COMPANY, r -> logout(st, r));
        s.route("api/vendor/logout", Access.VENDOR, r -> logout(st, r));
        s.route("api/company/profile", Access.COMPANY, r -> {
            if (r.user.i("is_active") == 0) throw fail("422", "This account has been deactivated.");
            return ok("Profile.", userProfile(st, r.user));
        });
        s.route("api/vendor/profile", Access.VENDOR, r -> ok("Profile.", VendorApi.profile(st, r.vendor)));
        s.route("api/company/change-password", Access.COMPANY, r -> changePassword(r, r.user));
        s.route("api/vendor/change-password", Access.VENDOR, r -> changePassword(r, r.vendor));
        s.route("api/company/forgot-password", Access.ANON, r -> forgotPassword(st, r, "users"));
        s.route("api/vendor/forgot-password", Access.ANON, r -> forgotPassword(st, r, "vendors"));
        s.route("api/company/change-profile", Access.COMPANY, r -> {
            require(r, "firstname", "mobile", "email", "primary_branch");
            if (branch(st, r.i("primary_branch")) == null) throw fail("422", "The primary branch is unknown.");
            Rec u = r.user;
            u.with("firstname", r.s("firstname"), "lastname", r.s("lastname"), "mobile", r.s("mobile"),
                    "email", r.s("email"), "default_branch_id", r.i("primary_branch"),
                    "assign_branch_id", r.s("secondary_branch"), "updated_at", now());
            Rec photo = r.files.get("profile_photo");
            if (photo != null) u.put("profile_photo", new ArrayList<>(List.of(photo)));
            return ok("Profile updated successfully.", "");
        });

        // master lists
        s.route("api/company/common/status", Access.COMPANY, r -> ok("Filters.", st.master("status")));
        s.route("api/vendor/common/status", Access.VENDOR, r -> ok("Filters.", st.master("status")));
        s.route("api/company/common/parameter", Access.ANY, r -> ok("Parameters.", st.master("parameter")));
        s.route("api/company/common/uom", Access.COMPANY, r -> ok("Units.", st.master("uom")));
        s.route("api/company/common/state", Access.ANY, r -> {
            List<Rec> out = new ArrayList<>();
            for (Object o : (List<?>) st.master("states"))
                if (BackendServer.keyword(r, (Rec) o, "state_name")) out.add((Rec) o);
            return ok("States.", out);
        });
        s.route("api/company/organization/list", Access.ANY, r -> ok("Organisation types.", st.master("organizationTypes")));
        s.route("api/company/branch/list", Access.COMPANY, r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : st.table("companyBranches"))
                if (b.i("company_id") == r.user.i("company_id") && b.i("is_billing") == r.i("is_billing")) out.add(b);
            return ok("Branches.", out);
        });
        BackendServer.Handler hsn = r -> {
            List<Rec> out = new ArrayList<>();
            for (Object o : (List<?>) st.master("hsnCodes"))
                if (BackendServer.keyword(r, (Rec) o, "hsn_code")) out.add((Rec) o);
            return ok("HSN codes.", out);
        };
        s.route("api/company/item/hsnCodeList", Access.COMPANY, hsn);
        s.route("api/vendor/item/hsnCodeList", Access.VENDOR, hsn);
    }

    static Rec byField(List<Rec> rows, String field, String value) {
        if (value == null || value.isBlank()) return null;
        for (Rec row : rows) if (row.s(field).equalsIgnoreCase(value.trim())) return row;
        return null;
    }

    /** A mobile an unused reference number was issued for (the sign-up OTP may be re-sent to it). */
    private static boolean pendingReference(Store st, String mobile) {
        for (Rec ref : st.table("references")) if (ref.s("mobile").equals(mobile) && ref.i("is_used") == 0) return true;
        return false;
    }

    private static Rec login(String token, Rec profile) {
        return Rec.of("access_token", token, "token_type", "Bearer", "expires_in", 86400, "user", profile);
    }

    private static BackendServer.Reply vendorLogin(Store st, Rec v) {
        if (v.i("is_approved") == 2) throw fail("403", "Your registration was rejected: " + v.s("remark"));
        return ok("Login successful.", login(st.login(true, v.i("id")), VendorApi.profile(st, v)));
    }

    private static BackendServer.Reply logout(Store st, Req r) {
        st.logout(r.token);
        return ok("Logged out successfully.", "");
    }

    private static BackendServer.Reply changePassword(Req r, Rec account) {
        require(r, "old_password", "password", "confirm_password");
        if (!account.s("password").equals(r.p.get("old_password"))) throw fail("400", "The old password is incorrect.");
        if (!r.p.get("password").equals(r.p.get("confirm_password")))
            throw fail("422", "The password confirmation does not match.");
        account.put("password", r.p.get("password"));
        return ok("Password changed successfully.", "");
    }

    private static BackendServer.Reply forgotPassword(Store st, Req r, String table) {
        require(r, "email");
        Rec account = byField(st.table(table), "email", r.s("email"));
        if (account == null) throw fail("404", "No account is registered with " + r.s("email") + ".");
        st.mail(account.s("email"), "Reset your password",
                "Hello " + account.s("username") + ", follow the link in this mail to choose a new password.");
        return ok("A password reset link has been sent to " + account.s("email") + ".", "");
    }

    static Rec branch(Store st, int id) {
        return st.find("companyBranches", id);
    }

    /** The company user as UserLoginProfile (login and profile). */
    static Rec userProfile(Store st, Rec u) {
        Rec p = u.copy(), company = st.company(u.i("company_id"));
        p.remove("password");
        p.put("companyuserid", u.i("id"));
        Rec def = branch(st, u.i("default_branch_id"));
        p.put("default_branch_name", def == null ? "" : def.s("ho_name"));
        List<String> names = new ArrayList<>();
        for (String id : u.s("assign_branch_id").split(",")) {
            Rec b = id.isBlank() ? null : branch(st, (int) Rec.num(id));
            if (b != null) names.add(b.s("ho_name"));
        }
        p.put("assign_branch_name", String.join(",", names));
        for (String tax : new String[]{"CGST", "SGST", "IGST", "VAT"}) p.put(tax, company.d(tax));
        p.put("version", company.l("app_version"));
        p.put("notification_count", NotificationApi.unread(st, false, u.i("id")));
        p.l("profile_photo");
        return p;
    }

    static String userName(Store st, int userId) {
        Rec u = st.find("users", userId);
        return u == null ? "" : fullName(u);
    }
}
