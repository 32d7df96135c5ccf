// Replacement of the web service at WebServiceHelper.SERVICEURL1 and of the photo host, which
// cannot be had here: a small SOAP 1.1 server (JDK HTTP server) that keeps its data in memory,
// loaded from stubs/service/seed.txt. SMS is a stand-in that prints each message on stdout.
package servicestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebService {
    public static final String NAMESPACE = "http://elabharthi.bih.nic.in/";

    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Map<String, Map<String, String>> pendingUpdates = new HashMap<>();
    private final HttpServer server;

    public WebService(int port, String seedFile) throws IOException {
        load(seedFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the service: arguments port (default 8080) and seed file. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebService service = new WebService(port, args.length > 1 ? args[1] : "stubs/service/seed.txt");
        System.out.println("Web service replacement on http://127.0.0.1:" + service.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of one table, seeded or stored by earlier calls. */
    public List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private void load(String seedFile) throws IOException {
        List<Map<String, String>> rows = null;
        String[] header = null;
        for (String line : Files.readAllLines(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                rows = table(line.substring(1, line.indexOf(']')));
                header = null;
            } else if (header == null) {
                header = line.split("\t");
            } else {
                String[] cells = line.split("\t", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i], i < cells.length ? cells[i] : "");
                }
                rows.add(row);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        String type = "text/xml; charset=utf-8";
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                reply = photos.get("~" + exchange.getRequestURI().getPath());
                type = "image/jpeg";
                if (reply == null) {
                    status = 404;
                    reply = new byte[0];
                }
            } else {
                reply = soap(exchange.getRequestBody());
            }
        } catch (Exception e) {
            status = 500;
            reply = envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized byte[] soap(InputStream body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(body).getDocumentElement();
        Element call = firstElement(firstElement(envelope.getFirstChild()).getFirstChild());
        Map<String, String> p = new HashMap<>();
        for (Element e = firstElement(call.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
            p.put(e.getLocalName(), e.getTextContent());
        }
        String method = call.getLocalName();
        Object result = call(method, p);
        return envelope("<" + method + "Response xmlns=\"" + NAMESPACE + "\"><" + method + "Result>"
                + xml(result) + "</" + method + "Result></" + method + "Response>");
    }

    private static Element firstElement(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static byte[] envelope(String body) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    /** A list is one element per row, a row one element per field, text the text itself. */
    @SuppressWarnings("unchecked")
    private static String xml(Object result) {
        StringBuilder out = new StringBuilder();
        if (result instanceof List) {
            for (Map<String, String> row : (List<Map<String, String>>) result) {
                out.append("<Row>").append(xml(row)).append("</Row>");
            }
        } else if (result instanceof Map) {
            for (Map.Entry<String, String> field : ((Map<String, String>) result).entrySet()) {
                out.append('<').append(field.getKey()).append('>').append(escape(field.getValue()))
                        .append("</").append(field.getKey()).append('>');
            }
        } else {
            out.append(escape(String.valueOf(result)));
        }
        return out.toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Object call(String method, Map<String, String> p) {
        switch (method) {
            case "BlockLogin": return login(p.get("UserID"), p.get("Password"));
            case "getPanchayatListByDist_Blk_AreaType": return panchayats(p);
            case "getBeneficiaryListByDist_Blk_Panchayat_AreaType": return photoList(p);
            case "UploadBeneficiaryPhoto": return uploadPhotos(p);
            case "getBankName": return select(table("banks"), "BankCode", "BankCode", "BankName", "BankName");
            case "getAadharMobileBenDetail": return aadharMobileList(p);
            case "VerifyAadharNumber": return verhoeff(p.get("_AadharNo")) ? "1" : "0";
            case "InsertUpdateAadharMobileNo": return p.containsKey("_BenId") ? keepUpdate(p) : newBeneficiary(p);
            case "VerifyOTPByBeneficiaryId": return applyUpdate(p.get("_BenId"));
            case "VerifyIFSC": return find(table("branches"), "IFSC", p.get("IFSC")) != null ? "1" : "0";
            case "InsertBeneficiaryGrievance": return grievance(p);
            case "GetComplainDetails": return complaints(p.get("type"), p.get("Data"));
            case "SearchBenDetailsStatus": return statusList(p);
            case "SearchBenPaymentHistoryDetails": return payments(p);
            case "CreateUserForApp": return createUser(p);
            default: throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String field, String value) {
        for (Map<String, String> row : rows) {
            if (row.get(field).equalsIgnoreCase(value == null ? "" : value.trim())) {
                return row;
            }
        }
        return null;
    }

    /** Copies the named fields: pairs of reply name and row field. */
    private static List<Map<String, String>> select(List<Map<String, String>> rows, String... names) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, String> copy = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i += 2) {
                copy.put(names[i], row.getOrDefault(names[i + 1], ""));
            }
            out.add(copy);
        }
        return out;
    }

    private static boolean given(String value) {
        return value != null && !value.trim().isEmpty();
    }

    private static boolean matches(String filter, String... values) {
        if (!given(filter)) {
            return true;
        }
        for (String value : values) {
            if (value != null && value.toLowerCase().contains(filter.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private Map<String, String> login(String userId, String password) {
        Map<String, String> user = find(table("users"), "UserID", userId);
        boolean ok = user != null && user.get("Password").equals(password);
        Map<String, String> block = ok ? find(table("blocks"), "BlockCode", user.get("BlockCode")) : null;
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("isAuthenticated", String.valueOf(ok));
        reply.put("UserID", ok ? user.get("UserID") : "");
        reply.put("UserName", ok ? user.get("UserName") : "");
        reply.put("Role", ok ? user.get("Role") : "");
        reply.put("DistCode", ok ? user.get("DistCode") : "");
        reply.put("DistName", ok ? find(table("districts"), "DistCode", user.get("DistCode")).get("DistName") : "");
        reply.put("BlockCode", ok ? user.get("BlockCode") : "");
        reply.put("BlockName", ok ? block.get("BlockName") : "");
        reply.put("BlockCodePFMS", ok ? block.get("PFMScode") : "");
        return reply;
    }

    private List<Map<String, String>> panchayats(Map<String, String> p) {
        Map<String, String> block = find(table("blocks"), "PFMScode", p.get("_BlockCode"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> pan : table("panchayats")) {
            if (block != null && pan.get("DistCode").equals(p.get("_DistCode"))
                    && pan.get("BlockCode").equals(block.get("BlockCode")) && pan.get("AreaType").equals(p.get("_AreaType"))) {
                rows.add(pan);
            }
        }
        return select(rows, "PanchayatCode", "PanchayatCode", "PanchayatName", "PanchayatName",
                "PanchayatNameHN", "PanchayatNameHN");
    }

    /** The beneficiaries of a district and block (its block code), narrowed by the area filters. */
    private List<Map<String, String>> inArea(String dist, String blockCode, String panchayat, String areaType) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ben : table("beneficiaries")) {
            Map<String, String> pan = find(table("panchayats"), "PanchayatCode", ben.get("PanchayatCode"));
            if ((!given(dist) || pan.get("DistCode").equals(dist)) && (!given(blockCode) || pan.get("BlockCode").equals(blockCode))
                    && (!given(panchayat) || pan.get("PanchayatCode").equals(panchayat))
                    && (!given(areaType) || pan.get("AreaType").equals(areaType))) {
                rows.add(ben);
            }
        }
        return rows;
    }

    private String blockOfPfms(String pfmsCode) {
        Map<String, String> block = find(table("blocks"), "PFMScode", pfmsCode);
        return block == null ? "-" : block.get("BlockCode");
    }

    private List<Map<String, String>> photoList(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ben : inArea(p.get("District"), p.get("Block"), p.get("Panchayat"), p.get("Area"))) {
            if (matches(p.get("BenName"), ben.get("Name"), ben.get("NameHN")) && (!given(p.get("BenId")) || ben.get("BenId").equals(p.get("BenId").trim()))
                    && (!given(p.get("AcoountNo")) || ben.get("AccountNo").equals(p.get("AcoountNo").trim()))
                    && (!given(p.get("Aadhar")) || ben.get("Aadhar").equals(p.get("Aadhar").trim()))) {
                ben.putIfAbsent("MoblePhotoPath", "N/A");
                ben.putIfAbsent("IdPhotoPath", "N/A");
                rows.add(ben);
            }
        }
        return select(rows, "BenId", "BenId", "BenName", "Name", "FatherHusbandName", "FatherName", "BenAccount", "AccountNo",
                "IFSC", "IFSC", "AdharNo", "Aadhar", "MobileNo", "Mobile", "MoblePhotoPath", "MoblePhotoPath", "IdPhotoPath", "IdPhotoPath");
    }

    private String uploadPhotos(Map<String, String> p) {
        Map<String, String> ben = find(table("beneficiaries"), "BenId", p.get("_BenId"));
        byte[] benPhoto, idPhoto;
        try {
            benPhoto = Base64.getDecoder().decode(p.getOrDefault("_MobilePhoto", ""));
            idPhoto = Base64.getDecoder().decode(p.getOrDefault("_IdPhoto", ""));
        } catch (IllegalArgumentException e) {
            return "0";
        }
        if (ben == null || benPhoto.length == 0 || idPhoto.length == 0) {
            return "0";
        }
        String path = "~/Photos/" + ben.get("BenId");
        photos.put(path + "_ben.jpg", benPhoto);
        photos.put(path + "_id.jpg", idPhoto);
        ben.put("MoblePhotoPath", path + "_ben.jpg");
        ben.put("IdPhotoPath", path + "_id.jpg");
        return "2";
    }

    private List<Map<String, String>> aadharMobileList(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ben : inArea(p.get("_DistCode"), p.get("_BlockCode"), p.get("_PanchayatCode"), null)) {
            Map<String, String> branch = find(table("branches"), "IFSC", ben.get("IFSC"));
            boolean byAccount = given(p.get("_BankCode")) && given(p.get("_AccountNo")) && branch != null
                    && branch.get("BankCode").equals(p.get("_BankCode")) && ben.get("AccountNo").endsWith(p.get("_AccountNo").trim());
            if (given(p.get("_BenId")) ? ben.get("BenId").equals(p.get("_BenId").trim()) : byAccount) {
                Map<String, String> row = new LinkedHashMap<>(ben);
                Map<String, String> pan = find(table("panchayats"), "PanchayatCode", ben.get("PanchayatCode"));
                row.put("PanchayatName", pan.get("PanchayatName"));
                row.put("PanchayatNameHN", pan.get("PanchayatNameHN"));
                rows.add(row);
            }
        }
        return select(rows, "BenName", "Name", "benid", "BenId", "BenFName", "FatherName", "VILLNAME", "Village",
                "BenNameHn", "NameHN", "BenFNameHn", "FatherNameHN", "PanchayatName", "PanchayatName",
                "PanchayatNameHnd", "PanchayatNameHN", "sno", "RegNo");
    }

    /** Verhoeff check over a 12-digit Aadhar number. */
    static boolean verhoeff(String number) {
        int[][] d = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
                {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
                {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
                {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
        int[][] perm = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
                {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
                {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};
        if (number == null || !number.matches("[2-9][0-9]{11}")) {
            return false;
        }
        int c = 0;
        for (int i = 0; i < 12; i++) {
            c = d[c][perm[i % 8][number.charAt(11 - i) - '0']];
        }
        return c == 0;
    }

    /** Keeps the update pending and sends the OTP the app made by SMS. */
    private String keepUpdate(Map<String, String> p) {
        Map<String, String> ben = find(table("beneficiaries"), "BenId", p.get("_BenId"));
        if (ben == null) {
            return "0";
        }
        pendingUpdates.put(ben.get("BenId"), p);
        sms(p.get("_Mobile_No"), "OTP " + p.get("_OTP") + " for the Aadhar and mobile update of beneficiary " + ben.get("BenId"));
        return "1";
    }

    /** SMS stand-in: prints the message. */
    private static void sms(String number, String text) {
        System.out.println("SMS to " + number + ": " + text);
    }

    private String applyUpdate(String benId) {
        Map<String, String> update = pendingUpdates.remove(benId == null ? "" : benId.trim());
        if (update == null) {
            return "0";
        }
        Map<String, String> ben = find(table("beneficiaries"), "BenId", benId);
        ben.put("Mobile", update.get("_Mobile_No"));
        ben.put("Aadhar", update.get("_Aadhar_No"));
        return "1";
    }

    private String newBeneficiary(Map<String, String> p) {
        for (String field : new String[]{"_BenName", "_BenFName", "_IFSC", "_AccountNo", "_Aadhar_No", "_NameinAADHAR"}) {
            if (!given(p.get(field))) {
                return "0";
            }
        }
        table("newBeneficiaries").add(p);
        return "1";
    }

    private String grievance(Map<String, String> p) {
        Map<String, String> complaint = new LinkedHashMap<>(p);
        Map<String, String> ben = find(table("beneficiaries"), "AccountNo", p.get("_accontno"));
        complaint.put("benid", ben == null ? "" : ben.get("BenId"));
        complaint.put("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        complaint.put("status", "Pending");
        table("complaints").add(complaint);
        return "1";
    }

    private List<Map<String, String>> complaints(String type, String value) {
        String field = "Account".equals(type) ? "_accontno" : "Mobile".equals(type) ? "_mobileno" : "UID".equals(type) ? "_aadharno" : null;
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> complaint : table("complaints")) {
            if (field != null && given(value) && complaint.get(field).equals(value.trim())) {
                rows.add(complaint);
            }
        }
        return select(rows, "benid", "benid", "benname", "_benname", "updatebyBDO", "updatebyBDO", "updatedate", "date",
                "Complain", "_remarks", "status", "status", "ReplybyNic", "ReplybyNic", "RejectedRes", "RejectedRes",
                "OptNumber", "OptNumber");
    }

    private List<Map<String, String>> statusList(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ben : inArea(p.get("District"), blockOfPfms(p.get("Block")), p.get("Panchayat"), null)) {
            if (matches(p.get("BenName"), ben.get("Name"), ben.get("NameHN")) && matches(p.get("FatherName"), ben.get("FatherName"), ben.get("FatherNameHN"))
                    && (!given(p.get("BenId")) || ben.get("BenId").equals(p.get("BenId").trim()))
                    && (!given(p.get("AcoountNo")) || ben.get("AccountNo").equals(p.get("AcoountNo").trim()))) {
                rows.add(ben);
            }
        }
        return select(rows, "BenId", "BenId", "BenName", "Name", "BenNameByPFMS", "PfmsName", "FatherHusbandName", "FatherName",
                "BenAccount", "AccountNo", "AccountNoByPFMS", "PfmsAccount", "EpicNo", "Epic", "RationCardNo", "RationCard",
                "AdharNo", "Aadhar", "Age", "Age", "MobileNo", "Mobile", "Gender", "Gender", "Status", "Status");
    }

    private List<Map<String, String>> payments(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> ben : inArea(p.get("District"), blockOfPfms(p.get("Block")), p.get("Panchayat"), null)) {
            if ((given(p.get("BenId")) && ben.get("BenId").equals(p.get("BenId").trim()))
                    || (!given(p.get("BenId")) && given(p.get("AcoountNo")) && ben.get("AccountNo").equals(p.get("AcoountNo").trim()))) {
                for (Map<String, String> payment : table("payments")) {
                    if (payment.get("BenId").equals(ben.get("BenId"))) {
                        Map<String, String> row = new LinkedHashMap<>(payment);
                        row.put("Name", ben.get("Name"));
                        row.put("FatherName", ben.get("FatherName"));
                        row.put("Age", ben.get("Age"));
                        rows.add(row);
                    }
                }
            }
        }
        return select(rows, "BenId", "BenId", "BenName", "Name", "FatherHusbandName", "FatherName", "Age", "Age",
                "FromMonth", "FromMonth", "ToMonth", "ToMonth", "BillDate", "BillDate", "Amount", "Amount",
                "PensionSchemeName", "Scheme", "PaymentStatus", "Status", "UTRNO", "UTR", "PaymentStatusInfo", "Info");
    }

    private Map<String, String> createUser(Map<String, String> p) {
        Map<String, String> reply = new LinkedHashMap<>();
        Map<String, String> block = find(table("blocks"), "BlockCode", p.get("BlockCode"));
        String error = find(table("users"), "UserID", p.get("CreatedBy")) == null ? "Creating user is not known"
                : block == null || !block.get("DistCode").equals(p.get("DistCode")) ? "District or block is not known"
                : !given(p.get("UserName")) || !given(p.get("Password")) || !given(p.get("Userrole")) ? "Name, password and role are required"
                : !p.getOrDefault("ContactNo", "").matches("[0-9]{10}") ? "Mobile number is invalid" : null;
        String userId = "";
        if (error == null) {
            userId = "U" + p.get("BlockCode") + String.format("%03d", table("users").size() + 1);
            Map<String, String> user = new LinkedHashMap<>();
            user.put("UserID", userId);
            user.put("Password", p.get("Password"));
            user.put("UserName", p.get("UserName"));
            user.put("Role", p.get("Userrole"));
            user.put("DistCode", p.get("DistCode"));
            user.put("BlockCode", p.get("BlockCode"));
            table("users").add(user);
        }
        reply.put("Result", error == null ? "1" : "0");
        reply.put("Error", error == null ? "" : error);
        reply.put("UserId", userId);
        return reply;
    }
}
