/*
 * Wraps calls to one SOAP web service. Each public method builds a request in SERVICENAMESPACE
 * with named properties and wraps it in a SOAP 1.1 envelope set for .NET encoding. It posts the
 * envelope to SERVICEURL1 with a SOAPAction made by appending the operation name to the namespace,
 * then turns the reply into entity objects, a string or null. List queries walk the children of
 * the reply and build one entity per complex child, while scalar calls return the reply's text.
 * Three getServerData overloads hold the shared request plumbing for operations with zero, one or
 * two string parameters. No state is shared beyond the static constants, and each call opens its
 * own transport, so calls can come in any order; they do blocking network I/O, so Android callers
 * should run them off the main thread.
 */
package app.in.nic.bih.elabharthistatus.db;

import android.content.Context;
import android.util.Log;

import app.in.nic.bih.elabharthistatus.entity.Banknamedetail;
import app.in.nic.bih.elabharthistatus.entity.BenPayStatus;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryDetails;
import app.in.nic.bih.elabharthistatus.entity.BeneficiaryPhoto;
import app.in.nic.bih.elabharthistatus.entity.ComplainStatusdetail;
import app.in.nic.bih.elabharthistatus.entity.Complaindata;
import app.in.nic.bih.elabharthistatus.entity.GetIfsccode;
import app.in.nic.bih.elabharthistatus.entity.Getuserresult;
import app.in.nic.bih.elabharthistatus.entity.InsertAadhardetails;
import app.in.nic.bih.elabharthistatus.entity.NewLabharthiDetails;
import app.in.nic.bih.elabharthistatus.entity.NewuserCreation;
import app.in.nic.bih.elabharthistatus.entity.OptValues;
import app.in.nic.bih.elabharthistatus.entity.Panchayat;
import app.in.nic.bih.elabharthistatus.entity.UPloadUpdateData;
import app.in.nic.bih.elabharthistatus.entity.UpdateAadharDetail;
import app.in.nic.bih.elabharthistatus.entity.UserInfo;
import app.in.nic.bih.elabharthistatus.entity.Versioninfo;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceHelper {
    /**
     * Used both as the namespace of every request element and as the SOAPAction prefix; it ends
     * with a slash so that appending an operation name such as BlockLogin gives a complete action
     * URI.
     */
    public static final String SERVICENAMESPACE = "http://elabharthi.bih.nic.in/";
    /**
     * Endpoint for every call in this class. A JVM system property with this key overrides the
     * built-in default, but it is read once when the class initializes, so setting the property
     * later has no effect.
     */
    public static final String SERVICEURL1 = System.getProperty("elabharthi.serviceurl", "http://elabharthi.bih.nic.in/elabhwebservice.asmx");
    /**
     * The operation names below serve both as the request element name and, after
     * SERVICENAMESPACE, as the SOAPAction, so each must match the service's method name exactly,
     * including case.
     */
    private static final String Panchayat_Records = "getPanchayatListByDist_Blk_AreaType";
    private static final String BEN_LIST_METHOD = "SearchBenDetailsStatus";
    private static final String BEN_DETAILS_RECORD = "getBeneficiaryListByDist_Blk_Panchayat_AreaType";
    private static final String BEN_PAYSTATUS_METHOD = "SearchBenPaymentHistoryDetails";
    public static final String AUTHENTICATE_METHOD = "BlockLogin";
    public static final String APPVERSION_METHOD = "getAppLatest";
    private static final String UPDATED_METHOD = "UpdateBenInfoFromApp";

    public static final String INSERT_UPDATED_BENEFICIARY_DETAILS = "updateBenDetail";
    private static final String PANCHAYAT_LIST_METHOD = "getPanchyat";
    private static final String IFSC_METHOD = "GetIFSCList";
    private static final String verify_data = "VerifyOTPByBeneficiaryId";
    private static final String USER_CREATION ="CreateUserForApp";
    private static final String UPLOAD_METHOD="InsertBeneficiaryGrievance";
    private static final String Complain_Data = "GetComplainDetails";
    private static final String Get_BankDetail ="getBankName";
    private static final String Get_Detail ="getAadharMobileBenDetail";
    private static final String Insert_Data ="InsertUpdateAadharMobileNo";
    private static final String CHECK_IFSC_METHOD = "VerifyIFSC";
    private static  final String CHECK_AADHAR_METHOD = "VerifyAadharNumber";
    private static final String ACCOONT_REJECTED_DATA = "GetRejectedData";
    private static final String ACCOONT_WITHOUT_DATA = "GetWithoutAccountData";
    private static final String TAG = "Beneficiary Details Updation";
    private static final String UPLOAD_BEN_PHOTO = "UploadBeneficiaryPhoto";



    public WebServiceHelper() {
    }


    /**
     * Sends UserID and Password to the login operation and wraps the reply object in UserInfo.
     * Returns null when the reply is empty and also when anything fails: network errors, SOAP
     * faults, or a reply that is not a SoapObject. Every exception is caught and only printed, so
     * callers cannot tell these cases apart.
     */
    public static UserInfo Login(String User_ID, String Pwd) {
        UserInfo userRec = null;
        try {

            SoapObject request = new SoapObject(SERVICENAMESPACE,AUTHENTICATE_METHOD);
            request.addProperty("UserID", User_ID);
            request.addProperty("Password", Pwd);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet mode makes ksoap2 write the parameters in the encoding that .NET services
            // use.
            envelope.dotNet = true;
            envelope.setOutputSoapObject( request);
            envelope.addMapping(SERVICENAMESPACE, UserInfo.USER_CLASS.getSimpleName(), UserInfo.USER_CLASS );
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);

            aht.call(SERVICENAMESPACE + AUTHENTICATE_METHOD, envelope);
            Object result = envelope.getResponse();

            // An empty reply leaves userRec null. A non-object reply throws ClassCastException on
            // the cast, which the catch below also turns into null.
            if (result != null) {
                userRec = new UserInfo((SoapObject) result);

            }

        }
        catch(Exception e){

            e.printStackTrace();
        }

        return userRec;

    }

    /**
     * Submits a grievance built from the Complaindata fields, each trimmed, and returns the
     * service's reply as text. A null field makes trim throw before anything is sent. That case,
     * like a transport error or fault, is caught and yields null, and an empty reply also yields
     * null.
     */
    public static String Upload(Complaindata user) {
        String up=null;
        try {

            SoapObject request = new SoapObject (SERVICENAMESPACE,UPLOAD_METHOD);
            request.addProperty("_benname", user.get_benName().trim());
            request.addProperty("_benfname", user.get_benFname().trim());
            request.addProperty("_ifsc", user.get_ifscnum().trim());
            request.addProperty("_accontno", user.get_accountnum().trim());
            request.addProperty("_sanctionno", user.get_sanctionnum().trim());
            request.addProperty("_sanctiondate", user.get_sanctiondate().trim());
            request.addProperty("_mobileno", user.get_mobilenum().trim());
            request.addProperty("_aadharno", user.get_Aadharnum().trim());
            request.addProperty("_nameinaadhar", user.get_AdharardName().trim());
            request.addProperty("_remarks", user.get_complain().trim());
            request.addProperty("_distcode", user.get_Distid().trim());
            request.addProperty("_blockcode", user.get_BlockId().trim());
            request.addProperty("_panchayatcode", user.get_PanchayatId().trim());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject( request);
            envelope.addMapping(SERVICENAMESPACE, Complaindata.UPLOAD_CLASS.getSimpleName(), Complaindata.UPLOAD_CLASS );
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);

            aht.call(SERVICENAMESPACE + UPLOAD_METHOD, envelope);
            Object result = envelope.getResponse();

            if (result != null) {
                up = result.toString();
            }

        }
        catch(Exception e){

            e.printStackTrace();
        }
        return up;

    }
    /**
     * Searches beneficiary status records using seven positional values, para[0] to para[6], sent
     * as District, Block, Panchayat, BenName, FatherName, BenId and AcoountNo. The array is read
     * before the try, so a shorter array throws ArrayIndexOutOfBoundsException to the caller
     * rather than returning null. A failed call returns null, while an empty reply returns an
     * empty list, so callers must handle both.
     */
    public static ArrayList<BeneficiaryDetails> loadBeneficiariesList(String[] para) {
        SoapObject resSoap1 = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE,BEN_LIST_METHOD);
        request.addProperty("District", para[0]);
        request.addProperty("Block",para[1]);
        request.addProperty("Panchayat", para[2] );
        request.addProperty("BenName", para[3]);
        request.addProperty("FatherName", para[4]);
        request.addProperty("BenId",para[5]);
        request.addProperty("AcoountNo", para[6]);
        try{
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,BeneficiaryDetails.BENEFICIARYDETAILS_CLASS.getSimpleName(),BeneficiaryDetails.BENEFICIARYDETAILS_CLASS);			HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + BEN_LIST_METHOD, envelope);
            // The cast requires a complex reply. A primitive one throws ClassCastException, which
            // the catch handles by returning null.
            resSoap1= (SoapObject) envelope.getResponse();
        } catch(Exception e){
            return null;
        }


        int ii; int  TotalProperty;
        // resSoap1 is null here only when the service sent an empty reply; the loop then runs zero
        // times and an empty list comes back.
        TotalProperty = resSoap1 == null ? 0 : resSoap1.getPropertyCount();
        ArrayList<BeneficiaryDetails> fieldList = new ArrayList<BeneficiaryDetails>();

        // Scans the reply's children in order, stopping at the first null child and skipping any
        // child that is not a SoapObject. For example, children [object, primitive, object] give a
        // two-element list, while [object, null, object] give one element, because the loop breaks
        // at index 1.
        for (ii = 0; ii < TotalProperty; ii++)
        {
            if (resSoap1.getProperty(ii) == null ) {
                break;
            }
            Object property = resSoap1.getProperty(ii);
            if (property instanceof SoapObject)
            {
                SoapObject final_object = (SoapObject)property;
                BeneficiaryDetails details = new BeneficiaryDetails(final_object);
                fieldList.add(details);
            }
        }

        return fieldList;
    }

    /**
     * Same shape as loadBeneficiariesList, but wraps each child in BeneficiaryPhoto and needs
     * eight values, para[0] to para[7]. They are sent in the order District, Block, Area,
     * Panchayat, BenName, BenId, AcoountNo, Aadhar, so callers must put the area value before the
     * panchayat. Returns null on a failed call and an empty list on an empty reply.
     */
    public static ArrayList<BeneficiaryPhoto> loadBeneficiariesListPhoto(String[] para) {
        SoapObject resSoap1 = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE,BEN_DETAILS_RECORD);
        request.addProperty("District", para[0]);
        request.addProperty("Block",para[1]);
        request.addProperty("Area", para[2]);
        request.addProperty("Panchayat",para[3]);
        request.addProperty("BenName", para[4]);
        request.addProperty("BenId", para[5]);
        request.addProperty("AcoountNo", para[6]);
        request.addProperty("Aadhar", para[7]);
        try{
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,BeneficiaryPhoto.BENEFICIARY_CLASS.getSimpleName(),BeneficiaryPhoto.BENEFICIARY_CLASS);			HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + BEN_DETAILS_RECORD, envelope);
            resSoap1= (SoapObject) envelope.getResponse();
        } catch(Exception e){
            return null;
        }


        int ii; int  TotalProperty;
        TotalProperty = resSoap1 == null ? 0 : resSoap1.getPropertyCount();
        ArrayList<BeneficiaryPhoto> fieldList = new ArrayList<BeneficiaryPhoto>();

        // Same child-scanning rule as in loadBeneficiariesList: stop at a null child and skip
        // children that are not objects.
        for (ii = 0; ii < TotalProperty; ii++)
        {
            if (resSoap1.getProperty(ii) == null ) {
                break;
            }
            Object property = resSoap1.getProperty(ii);
            if (property instanceof SoapObject)
            {
                SoapObject final_object = (SoapObject)property;
                BeneficiaryPhoto photo = new BeneficiaryPhoto(final_object);
                fieldList.add(photo);
            }
        }

        return fieldList;
    }

    /**
     * Fetches payment history using five positional values, para[0] to para[4], sent as District,
     * Block, Panchayat, BenId and AcoountNo, and wraps each complex child of the reply in
     * BenPayStatus. Returns null when the call fails and an empty list for an empty reply.
     */
    public static ArrayList<BenPayStatus> loadBeneficiaryPayStatusList(String[] para)
    {
        SoapObject resSoap1 = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE, BEN_PAYSTATUS_METHOD);
        request.addProperty("District", para[0]);
        request.addProperty("Block", para[1]);
        request.addProperty("Panchayat", para[2]);
        request.addProperty("BenId", para[3]);
        request.addProperty("AcoountNo", para[4]);
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, BenPayStatus.BENEFICIARY_PAY_STATUS_CLASS.getSimpleName(), BenPayStatus.BENEFICIARY_PAY_STATUS_CLASS);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + BEN_PAYSTATUS_METHOD, envelope);
            resSoap1 = (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }

        int ii;
        int TotalProperty;
        TotalProperty = resSoap1 == null ? 0 : resSoap1.getPropertyCount();
        ArrayList<BenPayStatus> fieldList = new ArrayList<BenPayStatus>();

        for (ii = 0; ii < TotalProperty; ii++) {
            if (resSoap1.getProperty(ii) == null) {
                break;
            }
            Object property = resSoap1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject) property;
                BenPayStatus payStatus = new BenPayStatus(final_object);
                fieldList.add(payStatus);
            }
        }

        return fieldList;
    }

    /**
     * Sends updated beneficiary details and returns a string that is the service's reply on
     * success, and otherwise an exception's text or a message taken from the response body.
     * Because of this, callers cannot detect failure by null. Values come from fixed positions:
     * para[1] BenID, para[2] IFSC, para[3] UID, para[4] MobileNo, para[5] UserID and para[7]
     * AccountNo. At least eight arguments are therefore required; a shorter array lands in the
     * outer catch, and its exception text is returned.
     */
    public static String Upload(Context mContext, String... para) {
        String returnValue = "";

        try {
            SoapObject request = new SoapObject(SERVICENAMESPACE, INSERT_UPDATED_BENEFICIARY_DETAILS);
            request.addProperty("BenID", para[1]);
            request.addProperty("UID", para[3]);
            request.addProperty("IFSC", para[2]);
            request.addProperty("AccountNo", para[7]);
            request.addProperty("MobileNo", para[4]);
            request.addProperty("UserID", para[5]);
            request.addProperty("AccountNo", para[7]);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            // implicitTypes tells ksoap2 to leave type attributes off the parameters, so they go
            // out as untyped elements.
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL1);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + INSERT_UPDATED_BENEFICIARY_DETAILS, envelope);
                Object response = envelope.getResponse();
                // A null response makes toString throw here, which sends control into the catch
                // below as a failure.
                returnValue = response.toString();
            } catch (Exception exception) {
                returnValue = exception.toString();
                exception.printStackTrace();
                // The exception text is kept unless the envelope holds a parsed body. A normal
                // body goes through parseSOAPResponse, and a fault supplies its message instead.
                // If parseSOAPResponse itself throws, that exception escapes this catch, and the
                // outer catch replaces the result with its text.
                if (envelope.bodyIn instanceof SoapObject) {

                    SoapObject soapObject = (SoapObject) envelope.bodyIn;
                    returnValue = parseSOAPResponse(soapObject);

                } else if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault soapObject = (SoapFault) envelope.bodyIn;
                    returnValue = soapObject.getMessage();
                }
            }
        } catch (Exception exception) {
            returnValue = exception.toString();
            exception.printStackTrace();
        }
        return returnValue;
    }

    /**
     * Reads one named child from a response body, casts it to SoapObject and returns its string
     * form. If the child is missing or not a complex object, this throws. The callers shown rely
     * on their outer catch to turn that into an error string.
     */
    private static String parseSOAPResponse(SoapObject res) {

        SoapObject MainInfo = (SoapObject) res
                .getProperty("InsertJFMWorkResult");
        return MainInfo.toString();
    }

    /**
     * Sends the device IMEI and app version to the version operation and builds Versioninfo from
     * the reply. Any failure is swallowed without logging and yields null: a failed call, a null
     * reply, a reply with no children, or a first child that is not a SoapObject.
     */
    public static Versioninfo CheckVersion(String imei,String ver) {
        SoapObject resp=null;
        SoapObject request = new SoapObject(SERVICENAMESPACE,APPVERSION_METHOD);
        request.addProperty("IMEI",imei);
        request.addProperty("Ver",ver);
        Versioninfo versioninfo=null;
        try{
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE, Versioninfo.Versioninfo_CLASS.getSimpleName(),Versioninfo.Versioninfo_CLASS);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + APPVERSION_METHOD, envelope);
            resp=(SoapObject) envelope.getResponse();

            // Only the first child of the reply is read; any further children are ignored.
            versioninfo = new Versioninfo((SoapObject) resp.getProperty(0));
            return versioninfo;
        }catch(Exception e){
        }
        return versioninfo;
    }

    /**
     * Looks up complaint status with two string parameters, type and Data, through the
     * two-parameter getServerData. That helper returns null instead of throwing, so this method
     * returns an empty list both when the call fails and when there are no results; it never
     * returns null.
     */
    public static ArrayList<ComplainStatusdetail> getComplainData(String type,String Valuedta){
        String methodName = Complain_Data;
        Class bindClass = ComplainStatusdetail.ComplainStatusdetail_CLASS;
        String param1 = "type";
        String param2 = "Data";
        String value1 = type;
        String value2 = Valuedta;
        int ii; int  TotalProperty=0;
        ArrayList<ComplainStatusdetail> fieldList = new ArrayList<ComplainStatusdetail>();
        SoapObject res1 = getServerData(methodName, bindClass,param1,param2,value1,value2);
        if(res1 != null){
            TotalProperty = res1.getPropertyCount();
        }
        for (ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null ) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject)property;
                ComplainStatusdetail status = new ComplainStatusdetail(final_object);
                fieldList.add(status);
            }
        }

        return fieldList;
    }

    /**
     * Fetches the whole IFSC list through the parameterless getServerData and wraps each complex
     * child in GetIfsccode. A failed call and an empty result both give an empty list.
     */
    public static ArrayList<GetIfsccode> getIfscData(){
        String methodName = IFSC_METHOD;
        Class bindClass = GetIfsccode.IFSCCLASS;
        int ii; int  TotalProperty=0;
        ArrayList<GetIfsccode> fieldList = new ArrayList<GetIfsccode>();
        SoapObject res1 = getServerData(methodName, bindClass);
        if(res1 != null){
            TotalProperty = res1.getPropertyCount();
        }
        for (ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null ) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject)property;
                GetIfsccode ifsc = new GetIfsccode(final_object);
                fieldList.add(ifsc);
            }
        }

        return fieldList;
    }

    /**
     * Same pattern as getIfscData, building Banknamedetail entries from the bank-name operation; a
     * failure also gives an empty list.
     */
    public static ArrayList<Banknamedetail> getBankDetails(){
        String methodName = Get_BankDetail;
        Class bindClass = Banknamedetail.BankCLASS;
        int ii; int  TotalProperty=0;
        ArrayList<Banknamedetail> fieldList = new ArrayList<Banknamedetail>();
        SoapObject res1 = getServerData(methodName, bindClass);
        if(res1 != null){
            TotalProperty = res1.getPropertyCount();
        }
        for (ii = 0; ii < TotalProperty; ii++) {
            if (res1.getProperty(ii) == null ) {
                break;
            }
            Object property = res1.getProperty(ii);
            if (property instanceof SoapObject) {
                SoapObject final_object = (SoapObject)property;
                Banknamedetail bank = new Banknamedetail(final_object);
                fieldList.add(bank);
            }
        }

        return fieldList;
    }

    /**
     * Creates an app user from the trimmed NewuserCreation fields, with the creating user's id
     * sent as CreatedBy, and wraps the reply in Getuserresult. A null field, network error, fault
     * or non-object reply is caught and returns null, the same result as an empty reply.
     */
    public static Getuserresult CreateUser(NewuserCreation user) {
        Getuserresult userRec = null;
        try {

            SoapObject request = new SoapObject (SERVICENAMESPACE,USER_CREATION);
            request.addProperty("UserName", user.get_name().trim());
            request.addProperty("Password", user.get_password().trim());
            request.addProperty("DistCode", user.get_distcode().trim());
            request.addProperty("BlockCode", user.get_blockcode().trim());
            request.addProperty("Userrole", user.get_userrole().trim());
            request.addProperty("ContactNo", user.get_mobilenum().trim());
            request.addProperty("IMEI", user.get_imeinum().trim());
            request.addProperty("CreatedBy", user.get_userId().trim());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject( request);
            envelope.addMapping(SERVICENAMESPACE, NewuserCreation.NewuserCreation_CLASS.getSimpleName(), NewuserCreation.NewuserCreation_CLASS );
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);

            aht.call(SERVICENAMESPACE + USER_CREATION, envelope);
            Object result = envelope.getResponse();

            if (result != null) {
                userRec = new Getuserresult((SoapObject) result);

            }

        }
        catch(Exception e){

            e.printStackTrace();
        }

        return userRec;

    }

    /**
     * Sends a beneficiary's updated bank, identity and image data and returns the reply text.
     * Mobile number, year of birth and age are parsed before sending, so a value such as "98x" or
     * an empty string throws NumberFormatException. That exception is caught, and the method
     * returns null without contacting the service.
     */
    public static String uploadupdateddetail(UPloadUpdateData user) {
        String up=null;
        try {

            SoapObject request = new SoapObject (SERVICENAMESPACE,UPDATED_METHOD);
            request.addProperty("Register_no", "");
            request.addProperty("BenId", user.getBenificiaryId());
            request.addProperty("Aadhar_No", user.getAadharno());
            // A ten-digit number such as 9876543210 exceeds the int maximum of 2147483647, so the
            // mobile number must be parsed as a long.
            request.addProperty("Mobile_No", Long.parseLong(user.getMobilenum()));
            request.addProperty("Account_No", user.getAccountno());
            request.addProperty("IFSC_Code", user.getIfsccode());
            request.addProperty("YearOfBirth",Integer.parseInt(user.getYear()));
            request.addProperty("age",Integer.parseInt(user.getAge()));
            request.addProperty("Passbook_Image", user.getPassbukimg());
            request.addProperty("Adhar_Image", user.getAadharimg());
            request.addProperty("NameAsPerPassbook", user.getPassbukname());
            request.addProperty("EntryBy", user.getEntryby());
            request.addProperty("EntryDate", user.getEntrydate());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject( request);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);

            aht.call(SERVICENAMESPACE + UPDATED_METHOD, envelope);
            Object result = envelope.getResponse();

            if (result != null) {
                up = result.toString();
            }

        }
        catch(Exception e){

            e.printStackTrace();
        }
        return up;

    }

    /**
     * Queries Aadhar and mobile detail records by district, block, panchayat, account number, bank
     * code and beneficiary id, each passed as its own string, and wraps each complex child in
     * UpdateAadharDetail. Returns null when the call fails and an empty list for an empty reply.
     */
    public static ArrayList<UpdateAadharDetail> loadDetailList(String distId,String blockId,String panId,String accountnum,String bankId,String benId) {
        SoapObject resSoap1 = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE,Get_Detail);
        request.addProperty("_DistCode", distId);
        request.addProperty("_BlockCode",blockId);
        request.addProperty("_PanchayatCode", panId);
        request.addProperty("_AccountNo", accountnum);
        request.addProperty("_BankCode", bankId);
        request.addProperty("_BenId",benId);

        try{
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,UpdateAadharDetail.AAdhar_CLASS.getSimpleName(), UpdateAadharDetail.AAdhar_CLASS);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + Get_Detail, envelope);
            resSoap1= (SoapObject) envelope.getResponse();
        } catch(Exception e){
            return null;
        }


        int ii; int  TotalProperty;
        TotalProperty = resSoap1 == null ? 0 : resSoap1.getPropertyCount();
        ArrayList<UpdateAadharDetail> fieldList = new ArrayList<UpdateAadharDetail>();

        for (ii = 0; ii < TotalProperty; ii++)
        {
            if (resSoap1.getProperty(ii) == null ) {
                break;
            }
            Object property = resSoap1.getProperty(ii);
            if (property instanceof SoapObject)
            {
                SoapObject final_object = (SoapObject)property;
                UpdateAadharDetail detail = new UpdateAadharDetail(final_object);
                fieldList.add(detail);
            }
        }

        return fieldList;
    }

    /**
     * Submits Aadhar and mobile details together with the OTP and returns the reply as text, or
     * null on an empty reply or any failure. The first six values are trimmed, so a null in any of
     * them throws before sending and yields null. The remaining five, including the image, are
     * passed unchanged.
     */
    public static String UploadAadhar(InsertAadhardetails user) {
        String resp = null;
        try {
            SoapObject request = new SoapObject (SERVICENAMESPACE,Insert_Data);
            request.addProperty("_Register_no", user.get_Regno().trim());
            request.addProperty("_BenId", user.get_BenId().trim());
            request.addProperty("_Mobile_No", user.get_mobile().trim());
            request.addProperty("_Aadhar_No",user.getAadharno().trim());
            request.addProperty("_NameAsPerAadhar",user.get_name().trim());
            request.addProperty("_OTP",user.get_otp().trim());
            request.addProperty("_NameinAADHAR",user.get_nameinaadhar());
            request.addProperty("_SanctionNo",user.get_sanctionnumber());
            request.addProperty("_SanctionDate",user.get_sanctiondate());
            request.addProperty("_YearofBirth",user.get_dob_year());
            request.addProperty("Adhar_Image",user.get_aadharImage());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject( request);
            envelope.addMapping(SERVICENAMESPACE, InsertAadhardetails.UPLOADAADhar_CLASS.getSimpleName(), InsertAadhardetails.UPLOADAADhar_CLASS);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + Insert_Data, envelope);
            Object result = envelope.getResponse();
            if (result != null) {
                resp = result.toString();
            }

        }
        catch(Exception e){

            e.printStackTrace();
        }
        return resp;

    }

    /**
     * Sends ten untrimmed fields of NewLabharthiDetails, ending with the _Problem value, and
     * returns the reply text. Returns null if the reply is empty or if anything throws.
     */
    public static String UploadNewLabharthiDetails(NewLabharthiDetails user) {
        String resp = null;
        try {
            SoapObject request = new SoapObject (SERVICENAMESPACE,Insert_Data);
            request.addProperty("_BenName", user.get_benname());
            request.addProperty("_BenFName", user.get_benFname());
            request.addProperty("_IFSC", user.get_ifsc());
            request.addProperty("_AccountNo", user.get_accountno());
            request.addProperty("_SanctionNo", user.get_sanctionno());
            request.addProperty("_SanctionDate", user.get_sanctiondate());
            request.addProperty("_Mobile_No", user.get_mobile());
            request.addProperty("_Aadhar_No", user.get_uid());
            request.addProperty("_NameinAADHAR", user.get_nameinaadhar());
            request.addProperty("_Problem", user.get_problem());
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject( request);
            envelope.addMapping(SERVICENAMESPACE, InsertAadhardetails.UPLOADAADhar_CLASS.getSimpleName(), InsertAadhardetails.UPLOADAADhar_CLASS);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + Insert_Data, envelope);
            Object result = envelope.getResponse();
            if (result != null) {
                resp = result.toString();
            }

        }
        catch(Exception e){

            e.printStackTrace();
        }
        return resp;

    }

    /**
     * Asks for the OTP value tied to a beneficiary id through the one-parameter getServerData,
     * which expects a scalar reply, then wraps the reply in OptValues and returns its value. When
     * the helper returns null, because the call failed or the reply was not a primitive, this
     * method returns null.
     */
    public static String verifyotp(String benId){
        String methodName = verify_data;
        Class bindClass = OptValues.OptValues_CLASS;
        String param = "_BenId";
        String value = benId;
        String resTxt = null;
        SoapPrimitive res1 = getServerData(methodName, bindClass,param, value);
        if(res1 != null){
            OptValues otpValues = new OptValues(res1);
            if(otpValues != null){
                resTxt = otpValues.getOtpvalue();
            } else {
                resTxt = "Server Error";
            }
        }
        return resTxt;
    }

    /**
     * Checks an IFSC code with the service and returns its scalar reply as text. A failed call, a
     * complex reply or a null reply all leave resTxt null.
     */
    public static String checkIFSC(String ifscno){
        String methodName = CHECK_IFSC_METHOD;
        String resTxt = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE, methodName);
        request.addProperty("IFSC", ifscno);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
        try {
            aht.call(SERVICENAMESPACE + methodName, envelope);
            // The cast assumes a scalar reply. A complex one throws ClassCastException and a null
            // one fails on toString; both are caught below, leaving resTxt null.
            SoapPrimitive res1 = (SoapPrimitive) envelope.getResponse();
            resTxt = res1.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resTxt;
    }

    /**
     * Works like checkIFSC, sending the number as _AadharNo to the Aadhar check operation and
     * returning the reply text, or null on any failure.
     */
    public static String checkAADHAR(String aadharno){
        String methodName = CHECK_AADHAR_METHOD;
        String resTxt = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE, methodName);
        request.addProperty("_AadharNo", aadharno);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
        try {
            aht.call(SERVICENAMESPACE + methodName, envelope);
            SoapPrimitive res1 = (SoapPrimitive) envelope.getResponse();
            resTxt = res1.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resTxt;
    }

    /**
     * Shared plumbing for parameterless operations: posts an empty request and returns the reply
     * object. Returns null when the call fails or the reply is not a complex object. bindClass
     * only registers a type mapping and does not change the return type.
     */
    public static SoapObject getServerData(String methodName, Class bindClass){
        SoapObject res1= null;
        try{
            SoapObject request = new SoapObject(SERVICENAMESPACE,methodName);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope .setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,bindClass.getSimpleName(), bindClass);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL1);
            androidHttpTransport.call(SERVICENAMESPACE + methodName, envelope);
            res1 = (SoapObject) envelope.getResponse();
        }catch(Exception e){
            e.printStackTrace();
        }
        return res1;
    }
    /**
     * One-parameter variant for operations that answer with a single scalar. A complex reply fails
     * the cast and returns null, as does any call failure.
     */
    public static SoapPrimitive getServerData(String methodName, Class bindClass, String param, String value){
        SoapPrimitive res1= null;
        try{
            SoapObject request = new SoapObject(SERVICENAMESPACE,methodName);
            request.addProperty(param,value);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope .setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,bindClass.getSimpleName(), bindClass);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL1);
            androidHttpTransport.call(SERVICENAMESPACE + methodName, envelope);
            res1 = (SoapPrimitive) envelope.getResponse();
        }catch(Exception e){
            e.printStackTrace();
        }
        return res1;
    }
    /**
     * Two-parameter variant returning a complex reply. Parameters are added in argument order,
     * param1 before param2, and null is returned on any failure.
     */
    public static SoapObject getServerData(String methodName, Class bindClass, String param1, String param2, String value1, String value2){
        SoapObject res1= null;
        try{
            SoapObject request = new SoapObject(SERVICENAMESPACE,methodName);
            request.addProperty(param1,value1);
            request.addProperty(param2,value2);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope .setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,bindClass.getSimpleName(), bindClass);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL1);
            androidHttpTransport.call(SERVICENAMESPACE + methodName, envelope);
            res1 = (SoapObject) envelope.getResponse();
        }catch(Exception e){
            e.printStackTrace();
        }
        return res1;
    }

    /**
     * Lists panchayats for district para[0], block para[1] and area type para[2]. The same three
     * codes are passed into each Panchayat, so each record carries the keys it was fetched with.
     * Returns null when the call fails and an empty list for an empty reply.
     */
    public static ArrayList<Panchayat> getPanchayatListRecords(String[] para) {
        SoapObject resSoap1 = null;
        SoapObject request = new SoapObject(SERVICENAMESPACE,Panchayat_Records);
        request.addProperty("_DistCode", para[0]);
        request.addProperty("_BlockCode",para[1]);
        request.addProperty("_AreaType", para[2]);
        Log.e("areatypeid: ", para[2]);
        try{
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(SERVICENAMESPACE,Panchayat.PANCHAYAT_CLASS.getSimpleName(), Panchayat.PANCHAYAT_CLASS);
            HttpTransportSE aht = new HttpTransportSE(SERVICEURL1);
            aht.call(SERVICENAMESPACE + Panchayat_Records, envelope);
            resSoap1= (SoapObject) envelope.getResponse();
        } catch(Exception e){
            return null;
        }
        int ii; int  TotalProperty;
        TotalProperty = resSoap1 == null ? 0 : resSoap1.getPropertyCount();
        ArrayList<Panchayat> fieldList = new ArrayList<Panchayat>();
        for (ii = 0; ii < TotalProperty; ii++)
        {
            if (resSoap1.getProperty(ii) == null ) {
                break;
            }
            Object property = resSoap1.getProperty(ii);
            if (property instanceof SoapObject)
            {
                SoapObject final_object = (SoapObject)property;
                Panchayat panchayat = new Panchayat(final_object,para[0],para[1], para[2]);
                fieldList.add(panchayat);
            }
        }
        return fieldList;
    }

    /**
     * Uploads two photos for a beneficiary. para[1] to para[4] give the district, block, panchayat
     * and beneficiary id, and para[5] and para[6] the two photo strings, so at least seven
     * arguments are needed; para[0] is not sent. Results and errors follow the same rules as
     * Upload(Context, String...): the reply text on success, otherwise an exception's text or a
     * message from the response body.
     */
    public static String UploadBenPhotosDetails(String... para) {
        String returnValue = "";

        try {
            SoapObject request = new SoapObject(SERVICENAMESPACE, UPLOAD_BEN_PHOTO);
            request.addProperty("_DistCode", para[1]);
            request.addProperty("_BlockCode", para[2]);
            request.addProperty("_PanchayatCode", para[3]);
            request.addProperty("_BenId", para[4]);
            request.addProperty("_MobilePhoto", para[5]);
            request.addProperty("_IdPhoto", para[6]);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.implicitTypes = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVICEURL1);
            Log.d("TAG", envelope.toString());
            try {
                androidHttpTransport.call(SERVICENAMESPACE + UPLOAD_BEN_PHOTO, envelope);
                Object response = envelope.getResponse();
                returnValue = response.toString();
            } catch (Exception exception) {
                returnValue = exception.toString();
                exception.printStackTrace();
                // A body parsed despite the failure takes priority over the exception text. If
                // parseSOAPResponse throws here, control falls through to the outer catch, which
                // returns that exception's text.
                if (envelope.bodyIn instanceof SoapObject) {

                    SoapObject soapObject = (SoapObject) envelope.bodyIn;
                    returnValue = parseSOAPResponse(soapObject);

                } else if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault soapObject = (SoapFault) envelope.bodyIn;
                    returnValue = soapObject.getMessage();
                }
            }
        } catch (Exception exception) {
            returnValue = exception.toString();
            exception.printStackTrace();
        }
        return returnValue;
    }
}
