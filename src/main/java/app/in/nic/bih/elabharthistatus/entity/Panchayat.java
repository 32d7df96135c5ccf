package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * A panchayat of a block, from the local tables or from the service's list for one district,
 * PFMS block code and area type.
 */
public class Panchayat implements Serializable {

    public static Class<Panchayat> PANCHAYAT_CLASS = Panchayat.class;

    private String DistrictCode = "";
    private String BlockCode = "";
    private String PanchayatCode = "";
    private String PanchayatName = "";
    private String PanchayatNameHN = "";

    public Panchayat() {
    }

    /**
     * The reply row holds the panchayat alone; district and block are the codes it was asked
     * for, so BlockCode is the PFMS block code here.
     */
    public Panchayat(SoapObject obj, String distCode, String blockCode, String areaType) {
        this.DistrictCode = distCode;
        this.BlockCode = blockCode;
        this.PanchayatCode = obj.getProperty("PanchayatCode").toString();
        this.PanchayatName = obj.getProperty("PanchayatName").toString();
        this.PanchayatNameHN = obj.getProperty("PanchayatNameHN").toString();
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getPanchayatCode() {
        return PanchayatCode;
    }

    public void setPanchayatCode(String panchayatCode) {
        PanchayatCode = panchayatCode;
    }

    public String getPanchayatName() {
        return PanchayatName;
    }

    public void setPanchayatName(String panchayatName) {
        PanchayatName = panchayatName;
    }

    public String getPanchayatNameHN() {
        return PanchayatNameHN;
    }

    public void setPanchayatNameHN(String panchayatNameHN) {
        PanchayatNameHN = panchayatNameHN;
    }
}
