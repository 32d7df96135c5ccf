package app.in.nic.bih.elabharthistatus.entity;

import org.ksoap2.serialization.SoapPrimitive;

/**
 * The VerifyOTPByBeneficiaryId reply: "1" when the beneficiary's pending update was applied.
 */
public class OptValues {

    public static Class<OptValues> OptValues_CLASS = OptValues.class;

    private String otpvalue;

    public OptValues(SoapPrimitive obj) {
        this.otpvalue = obj.toString();
    }

    public String getOtpvalue() {
        return otpvalue;
    }
}
