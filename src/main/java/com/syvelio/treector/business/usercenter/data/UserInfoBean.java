/*
 * Plain holder for a user's profile values (address, name, birthday, sex, phone and membership
 * fields) that also maps the sex code to a head portrait drawable. The instance
 * getBabyHeadPortrait passes its own sex to the static overload, so both give the same picture for
 * the same code.
 */
package com.syvelio.treector.business.usercenter.data;

import com.syvelio.treector.R;

public class UserInfoBean {
    private String address;
    private String babyName;
    private String birthday;
    private int sex;
    private String tel;
    private String vipBefore;
    private int vipLevel;
    private int vipType;

    public String getAddress() {
        return this.address;
    }

    public int getBabyHeadPortrait() {
        return getBabyHeadPortrait(getSex());
    }

    public String getBabyName() {
        return this.babyName;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getSex() {
        return this.sex;
    }

    public String getTel() {
        return this.tel;
    }

    public String getVipBefore() {
        return this.vipBefore;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    public int getVipType() {
        return this.vipType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVipBefore(String vipBefore) {
        this.vipBefore = vipBefore;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Only the value 2 selects the girl portrait, and every other code falls back to the boy
     * portrait, including the default 0 and unknown values. For example, sex 1 gives portrait_boy
     * and sex 2 gives portrait_girl.
     */
    public static int getBabyHeadPortrait(int sex) {
        return 2 == sex ? R.drawable.portrait_girl : R.drawable.portrait_boy;
    }
}
