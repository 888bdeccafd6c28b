/*
 * Carries the data for a settlement step, goods details and amounts, and implements Parcelable so
 * it can be passed through a Bundle or Intent. Callers either build it with the no-argument
 * constructor and setters or receive it rebuilt through CREATOR, which calls the protected Parcel
 * constructor. writeToParcel and that constructor must handle the fields in exactly the same order
 * with matching types, because a Parcel is read back sequentially.
 */
package com.rensalor.xhr.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettleAccountBean implements Parcelable {
    //商品信息
    private String skuid;
    private int pageType;
    private String brandId;
    private String groupBuyNumber;
    private int number;
    /**
     * eTime is a long written with writeLong; its accessors are geteTime and seteTime, with a
     * lowercase e.
     */
    private long eTime;


    /**
     * The elements are PinResultBean.GroupBuyListBean, written with writeTypedList and rebuilt
     * with that class's CREATOR, so that class must stay Parcelable for this bean to round-trip.
     */
    private List<PinResultBean.GroupBuyListBean> groupBuyListBeanList;
    private String goodName;
    private String goodIcon;
    private String price;
    private String goodNum;
    private String grouponId;
    private String promotionId;
    private String specStr;

    //金额信息
    private String freightAmount;
    /**
     * taxAmount, payAmount and the other amounts are Strings; this class makes no sum or
     * cross-check of freight, tax, codes and pay.
     */
    private String taxAmount;
    private String payAmount;


    private String userCodeAmount;
    private String userSweetAmount;

    private String carId;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }


    /**
     * Used when building the bean by hand; every String and the list start null, and the ints and
     * eTime start at 0.
     */
    public SettleAccountBean() {

    }


    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getUserCodeAmount() {
        return userCodeAmount;
    }

    public void setUserCodeAmount(String userCodeAmount) {
        this.userCodeAmount = userCodeAmount;
    }

    public String getUserSweetAmount() {
        return userSweetAmount;
    }

    public void setUserSweetAmount(String userSweetAmount) {
        this.userSweetAmount = userSweetAmount;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getSpecStr() {
        return specStr;
    }

    public void setSpecStr(String specStr) {
        this.specStr = specStr;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }


    public long geteTime() {
        return eTime;
    }

    public void seteTime(long eTime) {
        this.eTime = eTime;
    }

    public List<PinResultBean.GroupBuyListBean> getGroupBuyListBeanList() {
        return groupBuyListBeanList;
    }

    public void setGroupBuyListBeanList(List<PinResultBean.GroupBuyListBean> groupBuyListBeanList) {
        this.groupBuyListBeanList = groupBuyListBeanList;
    }

    public String getGroupBuyNumber() {
        return groupBuyNumber;
    }

    public void setGroupBuyNumber(String groupBuyNumber) {
        this.groupBuyNumber = groupBuyNumber;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format, running from skuid and pageType through to carId. A
        // new field must be written here and read in the Parcel constructor at the same position;
        // otherwise every later field is read from the wrong place.
        dest.writeString(this.skuid);
        dest.writeInt(this.pageType);
        dest.writeString(this.brandId);
        dest.writeString(this.groupBuyNumber);
        dest.writeInt(this.number);
        dest.writeLong(this.eTime);
        // writeTypedList accepts a null list and marks it so that createTypedArrayList returns
        // null on the reading side; a non-null empty list comes back as an empty list.
        dest.writeTypedList(this.groupBuyListBeanList);
        dest.writeString(this.goodName);
        dest.writeString(this.goodIcon);
        dest.writeString(this.price);
        dest.writeString(this.goodNum);
        dest.writeString(this.grouponId);
        dest.writeString(this.promotionId);
        dest.writeString(this.specStr);
        dest.writeString(this.freightAmount);
        dest.writeString(this.taxAmount);
        dest.writeString(this.payAmount);
        dest.writeString(this.userCodeAmount);
        dest.writeString(this.userSweetAmount);
        dest.writeString(this.carId);
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. For example, after reading skuid
     * as a String it must read pageType as an int; reading a String there would misalign every
     * field that follows.
     */
    protected SettleAccountBean(Parcel in) {
        this.skuid = in.readString();
        this.pageType = in.readInt();
        this.brandId = in.readString();
        this.groupBuyNumber = in.readString();
        this.number = in.readInt();
        this.eTime = in.readLong();
        this.groupBuyListBeanList = in.createTypedArrayList(PinResultBean.GroupBuyListBean.CREATOR);
        this.goodName = in.readString();
        this.goodIcon = in.readString();
        this.price = in.readString();
        this.goodNum = in.readString();
        this.grouponId = in.readString();
        this.promotionId = in.readString();
        this.specStr = in.readString();
        this.freightAmount = in.readString();
        this.taxAmount = in.readString();
        this.payAmount = in.readString();
        this.userCodeAmount = in.readString();
        this.userSweetAmount = in.readString();
        this.carId = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<SettleAccountBean> CREATOR = new Creator<SettleAccountBean>() {
        @Override
        public SettleAccountBean createFromParcel(Parcel source) {
            return new SettleAccountBean(source);
        }

        @Override
        public SettleAccountBean[] newArray(int size) {
            return new SettleAccountBean[size];
        }
    };
}
