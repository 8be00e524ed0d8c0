package com.dorrafen.micropay.sdk.res;

public class sdk_arrays {
    /**
     * Parallel to occupation_value: the entry at the same index gives an item's text and value.
     */
    public static final String[] occupation_text = {"企业职员", "公务员", "个体经营", "学生", "其他"};
    public static final String[] occupation_value = {"EMPLOYEE", "CIVIL_SERVANT", "SELF_EMPLOYED", "STUDENT", "OTHER"};
}
