/*
 * Carries a login response made of a numeric code, a message and a nested user record describing
 * the signed-in account. code and message are public, while the user record is private and
 * reachable only through its getter and setter, which return and store the same reference. The
 * user record is an inner class, so each instance is tied to an enclosing LoginInfo.
 */
package com.android.jinvovocni.bean;

public class LoginInfo<T> {
	
	/**
	 * code is an int and reads 0 until set, and message reads null. Nothing here interprets the
	 * code, so success checks belong to the caller.
	 */
	public int code;
	public String message;
	/**
	 * userInfo stays null until setUserInfo is called, so getUserInfo can return null and callers
	 * must check it before reading token or userId.
	 */
	private UserInfo userInfo;
	
	public void setCode(int code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	/**
	 * UserInfo is a non-static inner class, so outside code must create it as loginInfo.new
	 * UserInfo(), and each instance keeps a hidden reference to the LoginInfo it was created from.
	 */
	public class UserInfo {
		/**
		 * token:用户登录标识(token),
		 * userId:用户ID,
		 * userName:登录名,
		 * nickName:昵称,
		 * imgurl:头像,
		 * pv:积分,
		 * realName:真实姓名,
		 * bankCard:银行卡号,
		 * bank:认证银行卡开户行,
		 * realNameState:实名认证状态,
		 * recommended:上级推荐人,
		 * registerTime:注册时间,
		 * sex:性别
		 */
		public String token;
		public String userId;
		public String userName;
		public String nickName;
		public String imgurl;
		public String realName;
		public String bankCard;
		public String bank;
		public String realNameState;
		public String recommended;
		/**
		 * registerTime is an int while birthday is a String, so the two cannot be compared without
		 * first converting one form to the other.
		 */
		public int registerTime;
        public String sex;
        public String birthday;
        public int cq_member_id;
        public int cq_join_time;
        public int cq_isup;
        public int cq_grade;
        /**
         * vip is a boolean and its getter is isVip rather than getVip. The other flag-like fields,
         * such as is_service, isRealPoint and isVuser, are ints whose default is 0.
         */
        public boolean vip;
        public int is_service;
        public int isRealPoint;
        /**
         * pv and show_pv are separate ints; setting one never changes the other.
         */
        public int pv;
        public String f_touch_seq;
        public int isVuser;
        public int show_pv;

		public void setToken(String token) {
			this.token = token;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public void setBankCard(String bankCard) {
			this.bankCard = bankCard;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public void setRealNameState(String realNameState) {
			this.realNameState = realNameState;
		}

		public void setRecommended(String recommended) {
			this.recommended = recommended;
		}

		public void setRegisterTime(int registerTime) {
			this.registerTime = registerTime;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setCq_member_id(int cq_member_id) {
			this.cq_member_id = cq_member_id;
		}

		public void setCq_join_time(int cq_join_time) {
			this.cq_join_time = cq_join_time;
		}

		public void setCq_isup(int cq_isup) {
			this.cq_isup = cq_isup;
		}

		public void setCq_grade(int cq_grade) {
			this.cq_grade = cq_grade;
		}

		public void setVip(boolean vip) {
			this.vip = vip;
		}

		public void setIs_service(int is_service) {
			this.is_service = is_service;
		}

		public void setIsRealPoint(int isRealPoint) {
			this.isRealPoint = isRealPoint;
		}

		public void setPv(int pv) {
			this.pv = pv;
		}

		public void setF_touch_seq(String f_touch_seq) {
			this.f_touch_seq = f_touch_seq;
		}

		public void setIsVuser(int isVuser) {
			this.isVuser = isVuser;
		}

		public void setShow_pv(int show_pv) {
			this.show_pv = show_pv;
		}

		public String getToken() {
			return token;
		}

		public String getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public String getNickName() {
			return nickName;
		}

		public String getImgurl() {
			return imgurl;
		}

		public String getRealName() {
			return realName;
		}

		public String getBankCard() {
			return bankCard;
		}

		public String getBank() {
			return bank;
		}

		public String getRealNameState() {
			return realNameState;
		}

		public String getRecommended() {
			return recommended;
		}

		public int getRegisterTime() {
			return registerTime;
		}

		public String getSex() {
			return sex;
		}

		public String getBirthday() {
			return birthday;
		}

		public int getCq_member_id() {
			return cq_member_id;
		}

		public int getCq_join_time() {
			return cq_join_time;
		}

		public int getCq_isup() {
			return cq_isup;
		}

		public int getCq_grade() {
			return cq_grade;
		}

		public boolean isVip() {
			return vip;
		}

		public int getIs_service() {
			return is_service;
		}

		public int getIsRealPoint() {
			return isRealPoint;
		}

		public int getPv() {
			return pv;
		}

		public String getF_touch_seq() {
			return f_touch_seq;
		}

		public int getIsVuser() {
			return isVuser;
		}

		public int getShow_pv() {
			return show_pv;
		}
	}
}
