/*
 * Serializable data holder for a live room plus many string, numeric and flag fields. The
 * snake_case fields are public and read or assigned directly. The camelCase fields are private
 * behind getter/setter pairs that only read or assign. The only logic beyond plain accessors is
 * isAllComplete, which checks name, category, start time, duration, region codes, coordinates,
 * address text and per-person spend in that order and reports the first gap. Boxed fields start as
 * null and primitives as zero, which matters to that check and to any caller that unboxes them.
 */
package com.android.jinvovocni.live;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class Details implements Serializable {

    /**
     * Serialized streams must carry this same value to deserialize; changing it makes existing
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public fields like this one have no accessors and are read and assigned directly by callers.
     */
    public String live_name;
    /*直播id*/
    public String id;
    public String live_cover;// 直播间的封面图
    public String live_time; // 直播开始时间
    public String live_end_time; //直播结束的时间
    public String adjunct_count;//0粉丝
    public String remind; //预告，0 取消预告，1 预告
    public String anchor_avatar;//主播头像
    public String anchor_mobile;//主播电话
    public String play_url;//播放地址
    public String play_url2;
    public String sig;
    public String im_user_id;
    public String im_group_id;
    public String live_anchor;//主播详细的个人信息
    public String live_state;//0-未开播、1-已开播、2-结束
    /**
     * Unlike the public im_group_id above, groupId is private and reached only through getGroupId
     * and setGroupId.
     */
    private String groupId;
    public String view_time;//直播的时长
    public String view_times;//直播间的游览人数
    public String walletToken;//H5支付所需要的参数
    /**
     * Primitive, so it reads 0 rather than null when never assigned; the same holds for
     * live_start_time below.
     */
    public int live_viewers;  //直播间的浏览量
    public String userAmount;
    public long live_start_time;//直播的开始时间

    public String live_permission_type;//直播的类型（1：公开直播；2：加密直播）

    /**
     * Boxed Long fields stay null until assigned, so callers that unbox them into a long must
     * check for null first.
     */
    private Long bureauCount;
    private Long collectCount;
    private String joinMark;
    private Integer currentCount;
    private String collectMark;
    private String isWallet;
    private String bureauId;
    private String bureauName;
    private String userId;
    private String typeLevel1;
    private String typeLevel2;
    private String startTime;
    /**
     * Separate from the string startTime; isAllComplete checks only startTime, so this may stay
     * null on a record that passes.
     */
    private Long startTimestamp;
    private Long durationTime;
    private String merchantId;
    private String merchantName;
    private String longitude;
    private String latitude;
    private String address;
    private String landmark;
    private String provincial;
    private String municipal;
    private String region;
    private String tradeCircle;

    private String regionName;
    private String municipalName;
    private String provincialName;
    /**
     * Defaults to 0L, so getLimitNumber returns 0 rather than null unless setLimitNumber(null) is
     * called.
     */
    private Long limitNumber = 0L;
    private String bureauDes;
    /**
     * Held as a String, unlike the numeric limitNumber, so callers must parse it before comparing
     * counts.
     */
    private String maxCount;
    private String status;
    private String shareUrl;
    private String redDotStatus;
    private String joinedCount;
    private String merchantCount;
    private String money;
    private String timeQuantum;

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Declared after its accessors; Java field order does not affect access, so moving it changes
     * nothing.
     */
    private int msgCount;
    public int browseMerchant;
    public int browseBureau;

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Defaults to 0.0, which isAllComplete treats as not filled in.
     */
    private double pct;

    public String getJoinedCount() {
        return joinedCount;
    }

    public void setJoinedCount(String joinedCount) {
        this.joinedCount = joinedCount;
    }

    public String getRedDotStatus() {
        return redDotStatus;
    }

    public void setRedDotStatus(String redDotStatus) {
        this.redDotStatus = redDotStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMerchantCount() {
        return merchantCount;
    }

    public void setMerchantCount(String merchantCount) {
        this.merchantCount = merchantCount;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Protected, so subclasses and classes in this package can read it without the getter.
     */
    protected String levelOneName;

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    protected String levelTwoName;

    public String getLevelTwoName() {
        return levelTwoName;
    }

    public void setLevelTwoName(String levelTwoName) {
        this.levelTwoName = levelTwoName;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public void setTimeQuantum(String timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    /**
     * A getter is declared for this field but no setter, so this class never assigns it.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    /**
     * Like balance: getter only, with no setter in this class.
     */
    private String withdrawMinMoney;

    public String getWithdrawMinMoney() {
        return withdrawMinMoney;
    }

    private String realname;

    /**
     * The accessor pair is named Relname while the field is realname; both read and write that one
     * field.
     */
    public String getRelname() {
        return realname;
    }

    public void setRelname(String relname) {
        this.realname = relname;
    }

    /**
     * Primitive int, so it is 0 until setAuthenticationState is called.
     */
    private int authenticationState;

    public int getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    private String cashUrl;

    public String getCashUrl() {
        return cashUrl;
    }

    public void setCashUrl(String cashUrl) {
        this.cashUrl = cashUrl;
    }

    private String voucherUrl;

    public String getVoucherUrl() {
        return voucherUrl;
    }

    public void setVoucherUrl(String voucherUrl) {
        this.voucherUrl = voucherUrl;
    }

    private String wobi;

    public String getWobi() {
        return wobi;
    }

    public void setWobi(String wobi) {
        this.wobi = wobi;
    }

    private String cash;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    private String voucher;

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getIsWallet() {
        return isWallet;
    }

    public void setIsWallet(String isWallet) {
        this.isWallet = isWallet;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Long getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Long collectCount) {
        this.collectCount = collectCount;
    }

    public String getCollectMark() {
        return collectMark;
    }

    public void setCollectMark(String collectMark) {
        this.collectMark = collectMark;
    }

    public String getJoinMark() {
        return joinMark;
    }

    public void setJoinMark(String joinMark) {
        this.joinMark = joinMark;
    }

    public Integer getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(Integer currentCount) {
        this.currentCount = currentCount;
    }

    public String getBureauId() {
        return bureauId;
    }

    public void setBureauId(String bureauId) {
        this.bureauId = bureauId;
    }

    public String getBureauName() {
        return bureauName;
    }

    public void setBureauName(String bureauName) {
        this.bureauName = bureauName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTypeLevel1() {
        return typeLevel1;
    }

    public void setTypeLevel1(String typeLevel1) {
        this.typeLevel1 = typeLevel1;
    }

    public String getTypeLevel2() {
        return typeLevel2;
    }

    public void setTypeLevel2(String typeLevel2) {
        this.typeLevel2 = typeLevel2;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getPct() {
        return pct;
    }

    public void setPct(double pct) {
        this.pct = pct;
    }

    public Long getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(Long limitNumber) {
        this.limitNumber = limitNumber;
    }

    public String getBureauDes() {
        return bureauDes;
    }

    public void setBureauDes(String bureauDes) {
        this.bureauDes = bureauDes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getProvincial() {
        return provincial;
    }

    public void setProvincial(String provincial) {
        this.provincial = provincial;
    }

    public String getMunicipal() {
        return municipal;
    }

    public void setMunicipal(String municipal) {
        this.municipal = municipal;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTradeCircle() {
        return tradeCircle;
    }

    public void setTradeCircle(String tradeCircle) {
        this.tradeCircle = tradeCircle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Long getBureauCount() {
        return bureauCount;
    }

    public void setBureauCount(Long bureauCount) {
        this.bureauCount = bureauCount;
    }

    /**
     * Returns null when all required fields are present. Otherwise it returns a new map whose
     * single "msg" key holds the prompt for the first failing check, so callers must test for null
     * before reading it. Checks run in a fixed order and stop at the first gap. For example, a
     * non-empty bureauName with typeLevel1 set but typeLevel2 "" returns the category prompt
     * without looking at startTime. TextUtils.isEmpty treats null and "" alike, so a string of
     * spaces counts as filled.
     */
    public HashMap<String, String> isAllComplete() {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(bureauName)) {
            map.put("msg", "请设置热局名称");
            return map;
        } else if (TextUtils.isEmpty(typeLevel1) || TextUtils.isEmpty(typeLevel2)) {
            map.put("msg", "请选择主题分类");
            return map;
        } else if (TextUtils.isEmpty(startTime)) {
            map.put("msg", "请设置开始时间");

            return map;
        } else if (durationTime == null || durationTime <= 0) {
            map.put("msg", "请设置热局时长");
            return map;
        } else if (TextUtils.isEmpty(provincial) || TextUtils.isEmpty(municipal) || TextUtils.isEmpty(region)) {
            map.put("msg", "请选择城市区域");
            return map;
        } else if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            map.put("msg", "请设置热局地址");
            return map;
        } else if (TextUtils.isEmpty(address) || TextUtils.isEmpty(landmark)) {
            map.put("msg", "请设置热局地址");
            return map;
        } else if (pct <= 0) {
            map.put("msg", "请填写人均消费");
            return map;
        }


        // Reached only when every check above passed; null, not an empty map, signals success.
        return null;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getMunicipalName() {
        return municipalName;
    }

    public void setMunicipalName(String municipalName) {
        this.municipalName = municipalName;
    }

    public String getProvincialName() {
        return provincialName;
    }

    public void setProvincialName(String provincialName) {
        this.provincialName = provincialName;
    }

    private String buAssetsUrl;

    public String getBuAssetsUrl() {
        return buAssetsUrl;
    }

    public void setBuAssetsUrl(String buAssetsUrl) {
        this.buAssetsUrl = buAssetsUrl;
    }

    /**
     * Boxed Boolean, so getShowBuAssets returns null until set, and using it directly in an if
     * condition would then throw NullPointerException.
     */
    private Boolean isShowBuAssets;

    /**
     * The accessor names drop the field's "is" prefix, giving ShowBuAssets as the property name.
     */
    public Boolean getShowBuAssets() {
        return isShowBuAssets;
    }

    public void setShowBuAssets(Boolean showBuAssets) {
        isShowBuAssets = showBuAssets;
    }

    /**
     * Primitive double, 0.0 when never set, unlike the nullable isShowBuAssets.
     */
    private double buAssets;

    public double getBuAssets() {
        return buAssets;
    }

    public void setBuAssets(double buAssets) {
        this.buAssets = buAssets;
    }

    /**
     * Primitive int, 0 until setBureauApproveCount is called.
     */
    private int bureauApproveCount;

    public int getBureauApproveCount() {
        return bureauApproveCount;
    }

    public void setBureauApproveCount(int bureauApproveCount) {
        this.bureauApproveCount = bureauApproveCount;
    }

    /**
     * Static accessor for the constant, always returning 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
