/*
 * Holds one block of a district as plain strings: the district code, the block code, the English
 * and Hindi names, and the PFMS block code. Every field starts as "" rather than null, so getters
 * on a partly filled Block still return strings. Because it is Serializable, a Block can be put
 * into an Intent extra or a Bundle as a whole.
 */
package app.in.nic.bih.elabharthistatus.entity;

import java.io.Serializable;

/**
 * A block row of the local Blocks table, with its block code and its PFMS code.
 */
public class Block implements Serializable {

    private String DistCode = "";
    private String BlockCode = "";
    private String BlockName = "";
    /**
     * The PFMS block code is a separate field from BlockCode and is set on its own, so one can be
     * filled while the other stays "".
     */
    private String BlockCode_PFMS = "";
    private String BlockNameHN = "";

    public String getDistCode() {
        return DistCode;
    }

    public void setDistCode(String distCode) {
        DistCode = distCode;
    }

    public String getBlockCode() {
        return BlockCode;
    }

    public void setBlockCode(String blockCode) {
        BlockCode = blockCode;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public String getBlockCode_PFMS() {
        return BlockCode_PFMS;
    }

    public void setBlockCode_PFMS(String blockCode_PFMS) {
        BlockCode_PFMS = blockCode_PFMS;
    }

    public String getBlockNameHN() {
        return BlockNameHN;
    }

    public void setBlockNameHN(String blockNameHN) {
        BlockNameHN = blockNameHN;
    }
}
