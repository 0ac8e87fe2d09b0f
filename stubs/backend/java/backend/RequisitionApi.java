// Part of the replacement of the app's backend, which can't be had here: requisitions (with the
// check/verify/approve workflow shared by POs and invoices) and the vendors' quotations on them
// (api.md 2.8-2.9).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

final class RequisitionApi {

    private RequisitionApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/requsition/save", Access.COMPANY, r -> {
            require(r, "company_branch_id", "title", "vendor_data", "cost_type", "item");
            Rec billing = SessionApi.branch(st, r.i("company_branch_id"));
            if (billing == null || billing.i("is_billing") != 1) throw fail("422", "The billing branch is unknown.");
            if (st.para("costTypeList", r.i("cost_type")).isEmpty()) throw fail("422", "The cost type is unknown.");
            List<Object> vendors = new ArrayList<>();
            for (String id : r.s("vendor_data").split(",")) {
                Rec v = id.isBlank() ? null : st.find("vendors", (int) Rec.num(id));
                if (v == null || v.i("is_approved") != 1) throw fail("422", "Vendor " + id.trim() + " is not an approved vendor.");
                if (!vendors.contains(v.i("id"))) vendors.add(v.i("id"));
            }
            List<Rec> sent = BackendServer.jsonList(r, "item");
            if (sent.isEmpty()) throw fail("422", "Add at least one item.");
            Rec req = st.insert("requisitions", Rec.of("title", r.s("title"), "company_id", r.user.i("company_id"),
                    "company_branch_id", billing.i("id"), "shipping_address_id", r.i("shipping_address_id"),
                    "cost_type", r.i("cost_type"), "terms_condition", r.s("terms_condition"), "vendors", vendors,
                    "created_by", r.user.i("id"), "created_at", now(), "updated_by", r.user.i("id"), "updated_at", now()));
            Approval.start(req);
            req.put("requisition_no", String.format("REQ/%s/%04d", now().substring(0, 4), req.i("id")));
            List<Rec> lines = req.recs("items");
            for (Rec in : sent) {
                Rec item = st.find("items", in.i("item_id"));
                if (in.s("name").isBlank() && item == null || in.d("qty") <= 0)
                    throw fail("422", "Each item needs a name and a quantity.");
                lines.add(Rec.of("temp_item_id", req.i("id") * 100 + lines.size() + 1, "item_id", item == null ? 0 : item.i("id"),
                        "name", in.s("name").isBlank() ? item.s("title") : in.s("name"), "description", in.s("description"),
                        "qty", in.d("qty"), "unit_rate", in.d("unit_rate"), "uom", in.i("uom"),
                        "hsn_code", item == null ? "" : item.s("hsn_code"), "rate", item == null ? 0 : item.d("rate")));
            }
            return ok("Requisition " + req.s("requisition_no") + " created successfully.", "");
        });
        s.route("api/company/requsition/list", Access.COMPANY, r -> {
            List<Rec> rows = BackendServer.select(st.table("requisitions"), q -> q.i("company_id") == r.user.i("company_id")
                    && (!r.has("requisition_id") || q.i("id") == r.i("requisition_id"))
                    && Approval.filter(r, q) && BackendServer.keyword(r, q, "requisition_no", "title"));
            rows.replaceAll(q -> view(st, q, r.user, null));
            return ok("Requisitions.", BackendServer.page(r, rows));
        });
        s.route("api/company/requsition/get-by-id", Access.COMPANY, r ->
                ok("Requisition.", view(st, companyRequisition(st, r), r.user, null)));
        s.route("api/company/requsition/approve-requisition", Access.COMPANY, r -> {
            Rec req = companyRequisition(st, r);
            String msg = Approval.act(st, req, r, "Requisition");
            if (req.i("is_approve") == 1)
                for (Object v : req.l("vendors"))
                    st.notify(true, ((Number) v).intValue(), BackendServer.fullName(r.user), "New requisition",
                            "Requisition " + req.s("requisition_no") + " (" + req.s("title") + ") is open for your quotation.",
                            2, req.i("id"));
            return ok(msg, "");
        });
        s.route("api/company/requsition/get-by-id-to-generate-po", Access.COMPANY, r -> {
            require(r, "requisition_id", "temp_item_id", "vendor_id");
            Rec req = companyRequisition(st, r), q = quotation(st, req.i("id"), r.i("vendor_id"));
            if (req.i("is_approve") != 1 || q == null) throw fail("422", "The vendor has not quoted on this requisition.");
            return ok("Requisition.", forPo(st, req, q, r.s("temp_item_id")));
        });
        s.route("api/vendor/requsition/list", Access.VENDOR, r -> {
            List<Rec> rows = BackendServer.select(st.table("requisitions"), q -> vendorIds(q).contains(r.vendor.i("id"))
                    && q.i("is_approve") == 1 && (!r.has("requisition_id") || q.i("id") == r.i("requisition_id"))
                    && Approval.filter(r, q) && BackendServer.keyword(r, q, "requisition_no", "title"));
            rows.replaceAll(q -> view(st, q, null, r.vendor));
            return ok("Requisitions.", BackendServer.page(r, rows));
        });

        // quotations
        s.route("api/vendor/quotation/save", Access.VENDOR, r -> {
            require(r, "requisition_id", "vendor_branch_id", "item");
            Rec req = st.find("requisitions", r.i("requisition_id")), v = r.vendor;
            if (req == null || req.i("is_approve") != 1 || !vendorIds(req).contains(v.i("id")))
                throw fail("422", "This requisition is not open for your quotation.");
            Rec branch = st.find("vendorBranches", r.i("vendor_branch_id"));
            if (branch == null || branch.i("vendor_id") != v.i("id") || branch.i("is_active") != 1)
                throw fail("422", "Choose one of your active branches.");
            Rec q = quotation(st, req.i("id"), v.i("id"));
            if (q != null && !PoApi.forQuotation(st, q.i("id")).isEmpty())
                throw fail("422", "A PO has already been raised on this quotation; it can no longer be changed.");
            List<Rec> lines = new ArrayList<>();
            for (Rec in : BackendServer.jsonList(r, "item")) {
                Rec line = line(req, in.i("temp_item_id"));
                if (line == null) throw fail("422", "Item " + in.s("temp_item_id") + " is not part of this requisition.");
                if (in.d("rate") > 0)
                    lines.add(Rec.of("temp_item_id", line.i("temp_item_id"), "item_id", line.i("item_id"), "qty", line.d("qty"),
                            "rate", in.d("rate"), "description", in.s("description"), "hsn_code", in.s("hsn_code"),
                            "hsn_code_id", in.s("hsn_code_id"), "cgst", in.d("cgst"), "sgst", in.d("sgst"), "igst", in.d("igst"),
                            "uom", line.i("uom")));
            }
            if (lines.isEmpty()) throw fail("422", "Quote a rate for at least one item.");
            boolean created = q == null;
            if (created) {
                q = st.insert("quotations", Rec.of("requisition_id", req.i("id"), "vendor_id", v.i("id"),
                        "company_id", req.i("company_id"), "quote_doc", new ArrayList<>(), "created_by", v.i("id"), "created_at", now()));
                q.put("quotation_no", String.format("QUO/%s/%04d", now().substring(0, 4), q.i("id")));
            }
            q.with("vendor_branch_id", branch.i("id"), "terms_condition", r.p.getOrDefault("terms_condition", ""),
                    "items", lines, "updated_by", v.i("id"), "updated_at", now());
            if (!r.files.isEmpty()) q.put("quote_doc", new ArrayList<>(r.files.values()));
            q.remove("pdf_url"); // a revision is printed afresh
            st.notify(false, req.i("company_id"), v.s("name"), created ? "Quotation received" : "Quotation revised",
                    v.s("name") + (created ? " has quoted on " : " has revised its quotation on ") + req.s("requisition_no") + ".",
                    13, q.i("id"));
            return ok("Quotation " + q.s("quotation_no") + (created ? " submitted successfully." : " updated successfully."), "");
        });
        s.route("api/company/quotation/list", Access.COMPANY, r -> quotations(st, r, r.user.i("company_id"), 0));
        s.route("api/vendor/quotation/list", Access.VENDOR, r -> quotations(st, r, r.vendor.i("company_id"), r.vendor.i("id")));
    }

    private static Rec companyRequisition(Store st, Req r) {
        require(r, "requisition_id");
        Rec req = st.find("requisitions", r.i("requisition_id"));
        if (req == null || req.i("company_id") != r.user.i("company_id")) throw fail("422", "The requisition was not found.");
        return req;
    }

    static List<Integer> vendorIds(Rec req) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : req.l("vendors")) ids.add(((Number) o).intValue());
        return ids;
    }

    static Rec line(Rec req, int tempItemId) {
        for (Rec line : req.recs("items")) if (line.i("temp_item_id") == tempItemId) return line;
        return null;
    }

    static Rec quotation(Store st, int requisitionId, int vendorId) {
        for (Rec q : st.table("quotations"))
            if (q.i("requisition_id") == requisitionId && q.i("vendor_id") == vendorId) return q;
        return null;
    }

    static Rec quotedLine(Rec q, int tempItemId) {
        if (q != null) for (Rec l : q.recs("items")) if (l.i("temp_item_id") == tempItemId) return l;
        return null;
    }

    /** Ship-to address of a requisition: the chosen shipping branch, else the billing branch. */
    static String shippingAddress(Store st, Rec req) {
        Rec ship = SessionApi.branch(st, req.i("shipping_address_id"));
        if (ship == null) ship = SessionApi.branch(st, req.i("company_branch_id"));
        return ship == null ? "" : ship.s("full_address");
    }

    /** Whether a vendor branch and a company branch lie in the same state (CGST+SGST, else IGST). */
    static boolean sameState(Store st, int vendorBranchId, int companyBranchId) {
        Rec vb = st.find("vendorBranches", vendorBranchId), cb = SessionApi.branch(st, companyBranchId);
        return vb != null && cb != null && vb.i("ven_state_code") == cb.i("state_code");
    }

    /** RequisitionList: company view (all vendors) when user is set, else the vendor's own view. */
    private static Rec view(Store st, Rec req, Rec user, Rec vendor) {
        Rec billing = SessionApi.branch(st, req.i("company_branch_id"));
        Rec out = Approval.fields(st, req, user != null && VendorApi.right(user, "RequisitionList"));
        boolean quoted = false;
        List<Rec> vendorData = new ArrayList<>();
        for (int vid : vendorIds(req)) {
            if (vendor != null && vid != vendor.i("id")) continue;
            Rec q = quotation(st, req.i("id"), vid);
            quoted |= q != null;
            vendorData.add(vendorData(st, req, st.find("vendors", vid), q));
        }
        Rec own = vendor == null ? null : quotation(st, req.i("id"), vendor.i("id"));
        List<Rec> pos = new ArrayList<>();
        for (Rec v : vendorData) pos.addAll(v.recs("po_data"));
        return out.with("id", req.i("id"), "title", req.s("title"), "company_id", req.i("company_id"),
                "requisition_no", req.s("requisition_no"), "company_branch_id", req.i("company_branch_id"),
                "company_name", st.company(req.i("company_id")).s("company_name"),
                "company_branch_title", billing == null ? "" : billing.s("ho_name"),
                "company_branch_address", billing == null ? "" : billing.s("full_address"),
                "shipping_address", shippingAddress(st, req), "branch_state_code_id", billing == null ? 0 : billing.i("state_code"),
                "isRequsitionApprove", req.i("is_approve") == 1, "vendorData", vendorData,
                "quotation_id", own == null ? 0 : own.i("id"),
                "isEditable", vendor == null ? req.i("is_approve") == 1 && quoted
                        : req.i("is_approve") == 1 && (own == null || PoApi.forQuotation(st, own.i("id")).isEmpty()),
                "cost_type", req.i("cost_type"), "cost_type_name", st.para("costTypeList", req.i("cost_type")),
                "isItemDescriptionEdit", vendor != null, "po_data", pos, "terms_condition", req.s("terms_condition"),
                "req_terms_condition", req.s("terms_condition"), "created_by", req.i("created_by"),
                "created_at", req.s("created_at"), "updated_by", req.i("updated_by"), "updated_at", req.s("updated_at"));
    }

    /** VendorData: one vendor of a requisition with every line and its quotation (if any). */
    private static Rec vendorData(Store st, Rec req, Rec v, Rec q) {
        Rec branch = q == null ? null : st.find("vendorBranches", q.i("vendor_branch_id"));
        boolean same = q != null && sameState(st, q.i("vendor_branch_id"), req.i("company_branch_id"));
        List<Rec> items = new ArrayList<>();
        for (Rec line : req.recs("items")) {
            Rec ql = quotedLine(q, line.i("temp_item_id"));
            Rec amounts = amounts(line.d("qty"), ql == null ? 0 : ql.d("rate"), ql == null ? new Rec() : ql, same);
            items.add(Rec.of("id", line.i("temp_item_id"), "item_id", line.i("item_id"), "qty", line.d("qty"),
                    "name", line.s("name"), "description", line.s("description"), "requisition_id", req.i("id"),
                    "created_by", req.i("created_by"), "created_at", req.s("created_at"), "updated_by", req.i("updated_by"),
                    "updated_at", req.s("updated_at"), "product_title", line.s("name"), "product_description", line.s("description"),
                    "product_rate", line.d("rate"), "quotation_rate", ql == null ? 0 : ql.d("rate"),
                    "quotation_cgst", ql == null ? 0 : ql.d("cgst"), "quotation_sgst", ql == null ? 0 : ql.d("sgst"),
                    "quotation_igst", ql == null ? 0 : ql.d("igst"), "quotation_vat", 0, "quotation_cgst_amount", amounts.d("cgst_amount"),
                    "quotation_sgst_amount", amounts.d("sgst_amount"), "quotation_igst_amount", amounts.d("igst_amount"),
                    "quotation_vat_amount", 0, "quotation_gross_amount", amounts.d("gross_amount"),
                    "quotation_gst_amount", amounts.d("gst_amount"), "quotation_net_amount", amounts.d("net_amount"),
                    "quotation_id", q == null ? 0 : q.i("id"), "status", 1, "is_approve", req.i("is_approve"),
                    "unit_rate", line.d("unit_rate"), "item_flag", ql != null, "userDesc", ql == null ? line.s("description") : ql.s("description"),
                    "quotation_hsn_code", ql == null ? "" : ql.s("hsn_code"), "hsn_code", ql == null ? line.s("hsn_code") : ql.s("hsn_code"),
                    "hsn_code_id", ql == null ? "" : ql.s("hsn_code_id"), "temp_item_id", line.i("temp_item_id"),
                    "uom", line.i("uom"), "uom_name", st.uom(line.i("uom")), "display_checkbox", ql == null ? 0 : 1));
        }
        List<Rec> pos = new ArrayList<>();
        if (q != null) for (Rec po : PoApi.forQuotation(st, q.i("id"))) pos.add(Rec.of("po_id", po.i("id"), "po_number", po.s("po_number")));
        return Rec.of("id", req.i("id") * 1000 + v.i("id"), "requisition_id", req.i("id"), "vendor_id", v.i("id"),
                "created_by", req.i("created_by"), "created_at", req.s("created_at"), "updated_by", req.i("updated_by"),
                "updated_at", q == null ? req.s("updated_at") : q.s("updated_at"), "vendor_code", v.s("vendor_code"),
                "vendor_name", v.s("name"), "mobile", v.s("mobile"), "email", v.s("email"), "status", 1, "itemData", items,
                "vendor_branch_id", branch == null ? 0 : branch.i("id"), "vendor_branch_title", branch == null ? "" : branch.s("ho_name"),
                "Vendor_branch_address", branch == null ? "" : branch.s("full_address"), "gst_registerd", v.i("gst_registerd"),
                "isSameState", same, "quote_document", q == null ? new ArrayList<>() : q.l("quote_doc"),
                "quote_term_condition", q == null ? "" : q.s("terms_condition"), "po_data", pos);
    }

    /** Gross, tax and net of qty x rate at the rates of taxes (cgst, sgst, igst); CGST+SGST within a state, else IGST. */
    static Rec amounts(double qty, double rate, Rec taxes, boolean sameState) {
        double gross = money(qty * rate);
        double cgst = sameState ? money(gross * taxes.d("cgst") / 100) : 0, sgst = sameState ? money(gross * taxes.d("sgst") / 100) : 0;
        double igst = sameState ? 0 : money(gross * taxes.d("igst") / 100);
        return Rec.of("gross_amount", gross, "cgst_amount", cgst, "sgst_amount", sgst, "igst_amount", igst,
                "gst_amount", money(cgst + sgst + igst), "net_amount", money(gross + cgst + sgst + igst));
    }

    /** RequisitionGetById: the chosen quoted lines of one vendor, with what is left to order of each. */
    private static Rec forPo(Store st, Rec req, Rec q, String tempIds) {
        Rec v = st.find("vendors", q.i("vendor_id")), vb = st.find("vendorBranches", q.i("vendor_branch_id"));
        Rec billing = SessionApi.branch(st, req.i("company_branch_id"));
        boolean same = sameState(st, q.i("vendor_branch_id"), req.i("company_branch_id"));
        List<Rec> items = new ArrayList<>();
        for (String id : tempIds.split(",")) {
            Rec line = id.isBlank() ? null : line(req, (int) Rec.num(id)), ql = line == null ? null : quotedLine(q, line.i("temp_item_id"));
            if (ql == null) throw fail("422", "Item " + id.trim() + " has not been quoted by this vendor.");
            double remain = line.d("qty") - PoApi.orderedQty(st, req.i("id"), line.i("temp_item_id"), 0);
            Rec row = amounts(remain, ql.d("rate"), ql, same);
            items.add(row.with("id", line.i("temp_item_id"), "item_id", line.i("item_id"), "temp_item_id", line.i("temp_item_id"),
                    "name", line.s("name"), "description", ql.s("description").isEmpty() ? line.s("description") : ql.s("description"),
                    "hsn_code", ql.s("hsn_code"), "hsn_code_id", (int) Rec.num(ql.s("hsn_code_id")), "qty", line.d("qty"),
                    "remain_qty", remain, "rate", ql.d("rate"), "cgst", ql.d("cgst"), "sgst", ql.d("sgst"), "igst", ql.d("igst"),
                    "vat", 0, "vat_amount", 0, "same_state_flag", same ? 1 : 0, "quotation_id", q.i("id"),
                    "requisition_id", req.i("id"), "uom", line.i("uom"), "uom_name", st.uom(line.i("uom")),
                    "created_at", q.s("created_at"), "created_by", q.i("created_by"), "updated_at", q.s("updated_at"),
                    "updated_by", q.i("updated_by")));
        }
        Rec out = Approval.fields(st, req, false);
        return out.with("id", req.i("id"), "requisition_no", req.s("requisition_no"), "title", req.s("title"),
                "company_id", req.i("company_id"), "company_branch_id", req.i("company_branch_id"),
                "company_branch_title", billing == null ? "" : billing.s("ho_name"),
                "company_branch_address", billing == null ? "" : billing.s("full_address"),
                "branch_state_code_id", billing == null ? 0 : billing.i("state_code"),
                "shipping_address", shippingAddress(st, req), "shipping_address_id", req.i("shipping_address_id"),
                "cost_type", req.i("cost_type"), "cost_type_name", st.para("costTypeList", req.i("cost_type")),
                "terms_condition", q.s("terms_condition").isEmpty() ? req.s("terms_condition") : q.s("terms_condition"),
                "vendor_name", v.s("name"), "vendor_email", v.s("email"), "vendor_mobile", v.s("mobile"),
                "vendor_code", v.s("vendor_code"), "gst_registerd", v.i("gst_registerd"), "vendor_branch_id", q.i("vendor_branch_id"),
                "vendor_branch_title", vb == null ? "" : vb.s("ho_name"), "vendor_branch_address", vb == null ? "" : vb.s("full_address"),
                "closed_at", "", "closed_by", 0, "is_closed", 0, "stage", 1, "status", 1, "net_amount", 0,
                "created_at", req.s("created_at"), "created_by", req.i("created_by"), "updated_at", req.s("updated_at"),
                "updated_by", req.i("updated_by"), "itemData", items);
    }

    private static BackendServer.Reply quotations(Store st, Req r, int companyId, int vendorId) {
        List<Rec> rows = BackendServer.select(st.table("quotations"), q -> q.i("company_id") == companyId
                && (vendorId == 0 || q.i("vendor_id") == vendorId)
                && (!r.has("quotation_id") || q.i("id") == r.i("quotation_id"))
                && BackendServer.inDates(r, q.s("created_at")));
        rows.replaceAll(q -> quotationView(st, q));
        rows.removeIf(q -> !BackendServer.keyword(r, q, "quotation_no", "requisition_no", "requisition_title", "vendor_name"));
        return ok("Quotations.", BackendServer.page(r, rows));
    }

    /** QuotationList. */
    private static Rec quotationView(Store st, Rec q) {
        Rec req = st.find("requisitions", q.i("requisition_id")), v = st.find("vendors", q.i("vendor_id"));
        Rec vb = st.find("vendorBranches", q.i("vendor_branch_id")), billing = SessionApi.branch(st, req.i("company_branch_id"));
        Rec company = st.company(q.i("company_id"));
        boolean same = sameState(st, q.i("vendor_branch_id"), req.i("company_branch_id"));
        double gross = 0, gst = 0;
        List<Rec> items = new ArrayList<>();
        for (Rec ql : q.recs("items")) {
            Rec line = line(req, ql.i("temp_item_id")), a = amounts(ql.d("qty"), ql.d("rate"), ql, same);
            gross += a.d("gross_amount");
            gst += a.d("gst_amount");
            items.add(a.with("id", ql.i("temp_item_id"), "quotation_id", q.i("id"), "requisition_id", req.i("id"),
                    "item_id", ql.i("item_id"), "name", line.s("name"), "qty", ql.d("qty"), "rate", ql.d("rate"),
                    "cgst", ql.d("cgst"), "sgst", ql.d("sgst"), "igst", ql.d("igst"), "vat", 0, "vat_amount", 0,
                    "created_by", q.i("created_by"), "created_at", q.s("created_at"), "updated_by", q.i("updated_by"),
                    "updated_at", q.s("updated_at"), "product_title", line.s("name"),
                    "product_description", ql.s("description").isEmpty() ? line.s("description") : ql.s("description"),
                    "hsn_code", ql.s("hsn_code"), "product_rate", line.d("rate"), "product_cgst", ql.d("cgst"),
                    "product_sgst", ql.d("sgst"), "product_igst", ql.d("igst"), "product_vat", 0, "product_status", 1,
                    "is_approve", 1, "uom", ql.i("uom"), "uom_name", st.uom(ql.i("uom"))));
        }
        List<Rec> pos = new ArrayList<>();
        for (Rec po : PoApi.forQuotation(st, q.i("id"))) pos.add(Rec.of("po_id", po.i("id"), "po_number", po.s("po_number")));
        return Rec.of("id", q.i("id"), "requisition_id", req.i("id"), "quotation_no", q.s("quotation_no"), "vendor_id", v.i("id"),
                "vendor_branch_id", q.i("vendor_branch_id"), "company_id", q.i("company_id"), "gross_amount", money(gross),
                "gst_amount", money(gst), "net_amount", money(gross + gst), "created_by", q.i("created_by"),
                "created_at", q.s("created_at"), "updated_by", q.i("updated_by"), "updated_at", q.s("updated_at"),
                "company_name", company.s("company_name"), "company_email", company.s("company_email"),
                "company_branch_address", billing == null ? "" : billing.s("full_address"),
                "company_branch_title", billing == null ? "" : billing.s("ho_name"), "vendor_name", v.s("name"),
                "vendor_email", v.s("email"), "vendor_mobile", v.s("mobile"),
                "vendor_branch_address", vb == null ? "" : vb.s("full_address"), "vendor_branch_title", vb == null ? "" : vb.s("ho_name"),
                "sameState", same, "itemFlag", req.i("is_approve") == 1, "itemData", items,
                "requisition_no", req.s("requisition_no"), "requisition_title", req.s("title"),
                "quotationPDFUrl", PoApi.pdf(st, q, q.s("quotation_no"), "Quotation " + q.s("quotation_no") + " of " + q.s("updated_at")
                        + " on " + req.s("requisition_no") + " (" + req.s("title") + ")", billing, v, items, "name", "qty",
                        "Gross", money(gross), "GST", money(gst), "Net", money(gross + gst)),
                "quote_doc", q.l("quote_doc"), "terms_condition", q.s("terms_condition"), "po_data", pos);
    }
}
