/*
 * Holds one record as a flat set of public fields, grouped under section comments, and gives each
 * field a plain getter and setter. No method validates, converts or derives anything: each
 * accessor reads or writes only its own field, so direct field access and the accessors give the
 * same result. Values such as fines, points, amounts and dates are kept as strings. Counters and
 * ids are boxed Integers that start out null. toString joins the fields into one line of text.
 */
package com.dorroren.domin;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null, and
 * callers fill it one field at a time.
 */
public class PublicDomin {
	//===================城市切换
	public String TelePhone;//城市联系电话
	/**
	 * Stored as whatever text is set. Nothing here parses it as a date, so its format depends
	 * entirely on the caller.
	 */
	public String UpDateTime;//更新时间
	public String Address;//城市地址
	public String BriefContent;//简要内容
	public String Content;//城市简要
	public String CityName;//城市名称
	//=================注册系列
	public String RealName;//真实姓名
	/**
	 * UserName and Mobile are independent fields, and setting one never copies the value into the
	 * other.
	 */
	public String UserName;//手机号
	public String Nick;//昵称
	public String MemberGroup;//身份
	/**
	 * This is a boxed Integer that stays null until set, so unboxing getRapeseed() into an int on
	 * a new object throws NullPointerException.
	 */
	public Integer Rapeseed;//油菜籽
	public String Sex;//性别
	public String Mobile;//手机号
	/**
	 * Age follows the same null-until-set rule as Rapeseed.
	 */
	public Integer Age;//年龄
	public String QQ;//QQ号
	public String Email;//邮箱号
	//=================注册系列
	public String Logo;//市场的logo图标
	public String Version;//APP当前版本号
	public String UpdateUrl;//升级下载地址
	//======================================菜单
	public String UnitName;//公司名称
	public String WorkName;//项目名称
	/**
	 * StartTime and EndTime are plain strings. String order only matches date order for
	 * zero-padded, year-first text, so comparing them safely needs parsing by the caller.
	 */
	public String StartTime;//开始日期
	public String EndTime;//结束日期
	/**
	 * DataNum and Page are only stored here. Nothing in this class checks Page against DataNum or
	 * moves it forward.
	 */
	public Integer DataNum;//总共页数
	public Integer Page;//第几页
	//=================养老金查询系列
	public String Balance;//余额
	public String Account;//账户
	//=================道路交通信号灯系列
	public String Locality;//地址
	//=================暂住证系列
	public String SatrtTime;//开始日期
	public String OutTime;//结束日期
	//===================违章查询系列
	public String PlateNumber;//车牌号码
	public String Behavior;//违章行为
	/**
	 * Points, Fines and Penalty are strings, so adding "3" and "200" needs parsing first, because
	 * concatenating them gives "3200".
	 */
	public String Points;//记分
	public String Fines;//罚款金额
	public String Penalty;//合计罚款
	/**
	 * Penalty and RealPenalty are not linked, and setting one leaves the other as it was.
	 */
	public String RealPenalty;//实际罚款金额
	public String Unitpaid;//企业缴纳汇缴
	public String Workpaid;//本人缴纳汇缴
	/**
	 * Totalpaid is not computed from Unitpaid and Workpaid. After setting those to "100" and "50"
	 * on a new object, getTotalpaid() still returns null until setTotalpaid is called.
	 */
	public String Totalpaid;
	public String FundStatus;//状态
	public String TotalNum;//提取次数
	public String Totalamount;//提取总额
	/**
	 * YearNum and Yearmount are fields distinct from TotalNum and Totalamount even though their
	 * labels match. Each pair is set and read on its own.
	 */
	public String YearNum;//提取次数
	public String Yearmount;//提取总额
	public String Methods;//提取方法
	public String Fundcard;//公积金卡号
	public String ConNumber;
	public String Amount;//贷款金额
	public String LoanTerm;//贷款期限
	public String RepayDate;//还款日期
	public String Repayment;//还款本息
	//=================贷款查询表格
	public String Interest;//利息
	public String Principal;//本金
	public String Loans;//还款
	public String Also;//已还期数
	public String Remaining;//所差期数
	public String Overdue;//逾期金额
	public String Type;//类型
	public String rate;
	public String perCapita;
	public String feature;
	public String specialsName;
	public String publicID;//特殊ID
	//================所有的参数
	public Integer Status;
	public Integer MarketType;
	public String Titlename;
	public String Price;
	public String Thumbs;
	public String Picture;
	public String Unit;
	public String Trade;
	public String Unitrate;//企业汇比
	public String Workrate;//个人汇比
	public String Wagebase;//缴费基数
	/**
	 * The name is lower-case, so setId must write this.id. Without the qualifier, the parameter
	 * would be assigned to itself and the field would stay null.
	 */
	public Integer id;//市场的ID
	public String UnitNo;//关联的雇员（业户）单位组织机构代码
	public String WorkNo;//项目编号
	public String SortName;//城市分类名称
	public Integer CallNumber;
	public Integer MemNewNum;
	/**
	 * Success is kept as text rather than a boolean, so any test on it must compare strings with
	 * equals, not ==.
	 */
	public String  Success;
	/**
	 * Returns the stored reference as it is, and no default replaces a null.
	 */
	public Integer getDataNum() {
		return DataNum;
	}
	/**
	 * Accepts null and overwrites the field without checks. No other field changes.
	 */
	public void setDataNum(Integer dataNum) {
		DataNum = dataNum;
	}
	public Integer getPage() {
		return Page;
	}
	public void setPage(Integer page) {
		Page = page;
	}
	public String getSuccess() {
		return Success;
	}
	public void setSuccess(String success) {
		Success = success;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getTitlename() {
		return Titlename;
	}
	public void setTitlename(String titlename) {
		Titlename = titlename;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getThumbs() {
		return Thumbs;
	}
	public void setThumbs(String thumbs) {
		Thumbs = thumbs;
	}
	public String getPicture() {
		return Picture;
	}
	public void setPicture(String picture) {
		Picture = picture;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public String getTrade() {
		return Trade;
	}
	public void setTrade(String trade) {
		Trade = trade;
	}
	public String getTelePhone() {
		return TelePhone;
	}
	public void setTelePhone(String telePhone) {
		TelePhone = telePhone;
	}
	public String getUpDateTime() {
		return UpDateTime;
	}
	public void setUpDateTime(String upDateTime) {
		UpDateTime = upDateTime;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getBriefContent() {
		return BriefContent;
	}
	public void setBriefContent(String briefContent) {
		BriefContent = briefContent;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getRealName() {
		return RealName;
	}
	public void setRealName(String realName) {
		RealName = realName;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	public String getVersion() {
		return Version;
	}
	public void setVersion(String version) {
		Version = version;
	}
	public String getUpdateUrl() {
		return UpdateUrl;
	}
	public void setUpdateUrl(String updateUrl) {
		UpdateUrl = updateUrl;
	}
	/**
	 * Returns null if Status was never set, so a test like getStatus() == 1 throws
	 * NullPointerException when it unboxes.
	 */
	public Integer getStatus() {
		return Status;
	}
	public void setStatus(Integer status) {
		Status = status;
	}
	public Integer getMarketType() {
		return MarketType;
	}
	public void setMarketType(Integer marketType) {
		MarketType = marketType;
	}
	public String getSortName() {
		return SortName;
	}
	public void setSortName(String sortName) {
		SortName = sortName;
	}
	/**
	 * Like every Integer getter here, this can return null on an object that was never filled.
	 */
	public Integer getCallNumber() {
		return CallNumber;
	}
	public void setCallNumber(Integer callNumber) {
		CallNumber = callNumber;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getNick() {
		return Nick;
	}
	public void setNick(String nick) {
		Nick = nick;
	}
	public String getMemberGroup() {
		return MemberGroup;
	}
	public void setMemberGroup(String memberGroup) {
		MemberGroup = memberGroup;
	}
	public Integer getRapeseed() {
		return Rapeseed;
	}
	public void setRapeseed(Integer rapeseed) {
		Rapeseed = rapeseed;
	}
	public String getSex() {
		return Sex;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public Integer getAge() {
		return Age;
	}
	public void setAge(Integer age) {
		Age = age;
	}
	public String getQQ() {
		return QQ;
	}
	/**
	 * The parameter name differs from QQ only in case, so the bare assignment reaches the field
	 * without this.
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public Integer getMemNewNum() {
		return MemNewNum;
	}
	public void setMemNewNum(Integer memNewNum) {
		MemNewNum = memNewNum;
	}
	public String getPlateNumber() {
		return PlateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		PlateNumber = plateNumber;
	}
	public String getBehavior() {
		return Behavior;
	}
	public void setBehavior(String behavior) {
		Behavior = behavior;
	}
	public String getPoints() {
		return Points;
	}
	public void setPoints(String points) {
		Points = points;
	}
	/**
	 * Reads only SatrtTime, never StartTime.
	 */
	public String getSatrtTime() {
		return SatrtTime;
	}
	public void setSatrtTime(String satrtTime) {
		SatrtTime = satrtTime;
	}
	public String getOutTime() {
		return OutTime;
	}
	public void setOutTime(String outTime) {
		OutTime = outTime;
	}
	public String getFines() {
		return Fines;
	}
	public void setFines(String fines) {
		Fines = fines;
	}
	public String getPenalty() {
		return Penalty;
	}
	public void setPenalty(String penalty) {
		Penalty = penalty;
	}
	public String getRealPenalty() {
		return RealPenalty;
	}
	public void setRealPenalty(String realPenalty) {
		RealPenalty = realPenalty;
	}
	public String getLocality() {
		return Locality;
	}
	public void setLocality(String locality) {
		Locality = locality;
	}
	public String getUnitNo() {
		return UnitNo;
	}
	public void setUnitNo(String unitNo) {
		UnitNo = unitNo;
	}
	public String getUnitName() {
		return UnitName;
	}
	public void setUnitName(String unitName) {
		UnitName = unitName;
	}
	public String getWorkNo() {
		return WorkNo;
	}
	public void setWorkNo(String workNo) {
		WorkNo = workNo;
	}
	public String getWorkName() {
		return WorkName;
	}
	public void setWorkName(String workName) {
		WorkName = workName;
	}
	public String getStartTime() {
		return StartTime;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public String getAccount() {
		return Account;
	}
	public void setAccount(String account) {
		Account = account;
	}
	public String getUnitrate() {
		return Unitrate;
	}
	public void setUnitrate(String unitrate) {
		Unitrate = unitrate;
	}
	public String getWorkrate() {
		return Workrate;
	}
	public void setWorkrate(String workrate) {
		Workrate = workrate;
	}
	public String getWagebase() {
		return Wagebase;
	}
	public void setWagebase(String wagebase) {
		Wagebase = wagebase;
	}
	public String getUnitpaid() {
		return Unitpaid;
	}
	public void setUnitpaid(String unitpaid) {
		Unitpaid = unitpaid;
	}
	public String getWorkpaid() {
		return Workpaid;
	}
	public void setWorkpaid(String workpaid) {
		Workpaid = workpaid;
	}
	/**
	 * Gives back only what setTotalpaid stored. Writing Unitpaid or Workpaid has no effect here.
	 */
	public String getTotalpaid() {
		return Totalpaid;
	}
	public void setTotalpaid(String totalpaid) {
		Totalpaid = totalpaid;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getFundStatus() {
		return FundStatus;
	}
	public void setFundStatus(String fundStatus) {
		FundStatus = fundStatus;
	}
	public String getTotalNum() {
		return TotalNum;
	}
	public void setTotalNum(String totalNum) {
		TotalNum = totalNum;
	}
	public String getTotalamount() {
		return Totalamount;
	}
	public void setTotalamount(String totalamount) {
		Totalamount = totalamount;
	}
	public String getYearNum() {
		return YearNum;
	}
	public void setYearNum(String yearNum) {
		YearNum = yearNum;
	}
	public String getYearmount() {
		return Yearmount;
	}
	public void setYearmount(String yearmount) {
		Yearmount = yearmount;
	}
	public String getMethods() {
		return Methods;
	}
	public void setMethods(String methods) {
		Methods = methods;
	}
	public String getFundcard() {
		return Fundcard;
	}
	public void setFundcard(String fundcard) {
		Fundcard = fundcard;
	}
	public String getConNumber() {
		return ConNumber;
	}
	public void setConNumber(String conNumber) {
		ConNumber = conNumber;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public String getLoanTerm() {
		return LoanTerm;
	}
	public void setLoanTerm(String loanTerm) {
		LoanTerm = loanTerm;
	}
	public String getRepayDate() {
		return RepayDate;
	}
	public void setRepayDate(String repayDate) {
		RepayDate = repayDate;
	}
	public String getRepayment() {
		return Repayment;
	}
	public void setRepayment(String repayment) {
		Repayment = repayment;
	}
	public String getRate() {
		return rate;
	}
	/**
	 * The parameter has the same name as the field, so this.rate is required. setPerCapita,
	 * setFeature, setSpecialsName and setPublicID below rely on the same qualifier.
	 */
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getInterest() {
		return Interest;
	}
	public void setInterest(String interest) {
		Interest = interest;
	}
	public String getPrincipal() {
		return Principal;
	}
	public void setPrincipal(String principal) {
		Principal = principal;
	}
	public String getLoans() {
		return Loans;
	}
	public void setLoans(String loans) {
		Loans = loans;
	}
	public String getAlso() {
		return Also;
	}
	public void setAlso(String also) {
		Also = also;
	}
	public String getRemaining() {
		return Remaining;
	}
	public void setRemaining(String remaining) {
		Remaining = remaining;
	}
	/**
	 * Overdue is text like the other amounts, so a caller checking whether anything is overdue
	 * must parse it or compare strings.
	 */
	public String getOverdue() {
		return Overdue;
	}
	public void setOverdue(String overdue) {
		Overdue = overdue;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public String getPerCapita() {
		return perCapita;
	}
	public void setPerCapita(String perCapita) {
		this.perCapita = perCapita;
	}
	public String getFeature() {
		return feature;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public String getSpecialsName() {
		return specialsName;
	}
	public void setSpecialsName(String specialsName) {
		this.specialsName = specialsName;
	}
	public String getPublicID() {
		return publicID;
	}
	public void setPublicID(String publicID) {
		this.publicID = publicID;
	}
	/**
	 * Builds the text by plain concatenation, so unset fields print as null. For example, a new
	 * object with only id 5 set begins "PublicDomin [Success=null, id=5, Titlename=null". The
	 * fields appear in a different order from their declarations.
	 */
	@Override
	public String toString() {
		return "PublicDomin [Success=" + Success + ", id=" + id
				+ ", Titlename=" + Titlename + ", Price=" + Price
				+ ", Picture=" + Picture + ", Unit=" + Unit + ", Trade="
				+ Trade + ", TelePhone=" + TelePhone + ", UpDateTime="
				+ UpDateTime + ", Address=" + Address + ", BriefContent="
				+ BriefContent + ", Content=" + Content + ", RealName="
				+ RealName + ", Logo=" + Logo + ", Version=" + Version
				+ ", UpdateUrl=" + UpdateUrl + ", Status=" + Status
				+ ", MarketType=" + MarketType + ", SortName=" + SortName
				+ ", CallNumber=" + CallNumber + ", UserName=" + UserName
				+ ", Nick=" + Nick + ", MemberGroup=" + MemberGroup
				+ ", Rapeseed=" + Rapeseed + ", Sex=" + Sex + ", Mobile="
				+ Mobile + ", Age=" + Age + ", QQ=" + QQ + ", Email=" + Email
				+ ", CityName=" + CityName + ", DataNum=" + DataNum + ", Page="
				+ Page + ", MemNewNum=" + MemNewNum + ", PlateNumber="
				+ PlateNumber + ", Behavior=" + Behavior + ", Points=" + Points
				+ ", SatrtTime=" + SatrtTime + ", OutTime=" + OutTime
				+ ", Fines=" + Fines + ", Penalty=" + Penalty
				+ ", RealPenalty=" + RealPenalty + ", Locality=" + Locality
				+ ", UnitNo=" + UnitNo + ", UnitName=" + UnitName + ", WorkNo="
				+ WorkNo + ", WorkName=" + WorkName + ", StartTime="
				+ StartTime + ", Balance=" + Balance + ", Account=" + Account
				+ ", Unitrate=" + Unitrate + ", Workrate=" + Workrate
				+ ", Wagebase=" + Wagebase + ", Unitpaid=" + Unitpaid
				+ ", Workpaid=" + Workpaid + ", Totalpaid=" + Totalpaid
				+ ", EndTime=" + EndTime + ", FundStatus=" + FundStatus
				+ ", TotalNum=" + TotalNum + ", Totalamount=" + Totalamount
				+ ", YearNum=" + YearNum + ", Yearmount=" + Yearmount
				+ ", Methods=" + Methods + ", Fundcard=" + Fundcard
				+ ", ConNumber=" + ConNumber + ", Amount=" + Amount
				+ ", LoanTerm=" + LoanTerm + ", RepayDate=" + RepayDate
				+ ", Repayment=" + Repayment + ", rate=" + rate
				+ ", Interest=" + Interest + ", Principal=" + Principal
				+ ", Loans=" + Loans + ", Also=" + Also + ", Remaining="
				+ Remaining + ", Overdue=" + Overdue + ", Type=" + Type
				+ ", perCapita=" + perCapita + ", feature=" + feature
				+ ", specialsName=" + specialsName + ", publicID=" + publicID
				+ "]";
	}

}
