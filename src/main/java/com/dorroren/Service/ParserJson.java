/*
 * Turns JSON text read from a stream into a list of PublicDomin records. The whole stream is
 * decoded with the given charset into one string and parsed as a JSON object. The swcase argument
 * then chooses the shape: 0 maps the top-level object itself to one record, 1 maps each object in
 * its "DataList" array to a record, and 2 or any other value yields an empty list. Both mapping
 * branches copy the same keys onto the same setters, so a key added to one branch must be added to
 * the other to keep single and list responses alike.
 */
package com.dorroren.Service;

import com.dorroren.domin.PublicDomin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserJson {
	/***
	 * 解析json数据包
	 * @param stream 输入流
	 * @param swcase 包类型
	 * @param Coding 编码
	 */
	public static List<PublicDomin> parserjson(InputStream stream,Integer swcase,String Coding) throws Exception 
	{
		// Read, decoding and JSON errors are not caught here and reach the caller through the
		// declared Exception.
		List<PublicDomin> JsonList = new ArrayList<PublicDomin>();
		StringBuilder builder = new StringBuilder();
		// Coding must be a charset name the platform knows, such as "UTF-8"; an unknown name
		// throws UnsupportedEncodingException before anything is read.
		BufferedReader buffer = new BufferedReader(new InputStreamReader(stream,Coding));
		// Line breaks are dropped when lines are joined; in JSON they can only be whitespace
		// between tokens, so the parsed result is the same.
		for (String jsonstr = buffer.readLine(); jsonstr != null; jsonstr = buffer.readLine()) 
		{
			builder.append(jsonstr);
		}
		// Closing the reader also closes the caller's stream.
		buffer.close();
		
		// The text must be a single JSON object; a top-level array or malformed text throws
		// JSONException here.
		JSONObject jsonObject = new JSONObject(builder.toString());
		// Switching on the Integer unboxes it, so a null swcase throws NullPointerException at
		// this point.
		switch (swcase) {
		case 0:
			PublicDomin data = new PublicDomin();
			// optInt and optString do not throw on a missing key: a missing or non-numeric integer
			// field becomes 0 and a missing text field becomes an empty string, so every setter is
			// always called with some value.
			data.setId(jsonObject.optInt("ID"));
			data.setTitlename(jsonObject.optString("Titlename"));
			data.setPrice(jsonObject.optString("Price"));
			data.setThumbs(jsonObject.optString("Thumbs"));
			data.setPicture(jsonObject.optString("Picture"));
			data.setUnit(jsonObject.optString("Unit"));
			data.setTrade(jsonObject.optString("Trade"));
			data.setTelePhone(jsonObject.optString("TelePhone"));
			// The key "UpdateTime" feeds setUpDateTime; keys are matched case-sensitively, so the
			// JSON must use exactly the spelling given here.
			data.setUpDateTime(jsonObject.optString("UpdateTime"));
			data.setAddress(jsonObject.optString("Address"));
			data.setBriefContent(jsonObject.optString("BriefContent"));
			data.setContent(jsonObject.optString("Content"));
			data.setRealName(jsonObject.optString("RealName"));
			data.setLogo(jsonObject.optString("Logo"));
			data.setVersion(jsonObject.optString("Version"));
			data.setUpdateUrl(jsonObject.optString("UpdateUrl"));
			data.setSuccess(jsonObject.optString("Success"));
			data.setUserName(jsonObject.optString("UserName"));
			data.setNick(jsonObject.optString("Nick"));
			data.setMemberGroup(jsonObject.optString("MemberGroup"));
			// Integer fields such as Rapeseed accept a number sent as a string, so "12" gives 12,
			// while a fraction such as 3.7 is truncated to 3.
			data.setRapeseed(jsonObject.optInt("Rapeseed"));
			data.setSex(jsonObject.optString("Sex"));
			data.setAge(jsonObject.optInt("Age"));
			data.setQQ(jsonObject.optString("QQ"));
			data.setMobile(jsonObject.optString("Mobile"));
			data.setMemNewNum(jsonObject.optInt("MemNewNum"));
			data.setPlateNumber(jsonObject.optString("PlateNumber"));
			data.setBehavior(jsonObject.optString("Behavior"));
			data.setPoints(jsonObject.optString("Points"));
			// SatrtTime here and StartTime below are read from two different keys into two
			// different setters.
			data.setSatrtTime(jsonObject.optString("SatrtTime"));
			data.setOutTime(jsonObject.optString("OutTime"));
			data.setFines(jsonObject.optString("Fines"));
			data.setPenalty(jsonObject.optString("Penalty"));
			data.setRealPenalty(jsonObject.optString("RealPenalty"));
			data.setLocality(jsonObject.optString("Locality"));
			data.setStatus(jsonObject.optInt("Status"));
			data.setMarketType(jsonObject.optInt("MarketType"));
			data.setUnitNo(jsonObject.optString("UnitNo"));
			data.setUnitName(jsonObject.optString("UnitName"));
			data.setWorkNo(jsonObject.optString("WorkNo"));
			data.setWorkName(jsonObject.optString("WorkName"));
			data.setStartTime(jsonObject.optString("StartTime"));
			data.setBalance(jsonObject.optString("Balance"));
			data.setAccount(jsonObject.optString("Account"));
			data.setUnitrate(jsonObject.optString("Unitrate"));
			data.setWorkrate(jsonObject.optString("Workrate"));
			data.setWagebase(jsonObject.optString("Wagebase"));
			data.setUnitpaid(jsonObject.optString("Unitpaid"));
			data.setWorkpaid(jsonObject.optString("Workpaid"));
			data.setTotalpaid(jsonObject.optString("Totalpaid"));
			data.setEndTime(jsonObject.optString("EndTime"));
			data.setFundStatus(jsonObject.optString("FundStatus"));
			data.setTotalNum(jsonObject.optString("TotalNum"));
			data.setTotalamount(jsonObject.optString("Totalamount"));
			data.setYearNum(jsonObject.optString("YearNum"));
			data.setYearmount(jsonObject.optString("Yearmount"));
			data.setMethods(jsonObject.optString("Methods"));
			data.setFundcard(jsonObject.optString("Fundcard"));
			data.setConNumber(jsonObject.optString("ConNumber"));
			data.setAmount(jsonObject.optString("Amount"));
			data.setLoanTerm(jsonObject.optString("LoanTerm"));
			data.setRepayDate(jsonObject.optString("RepayDate"));
			data.setRepayment(jsonObject.optString("Repayment"));
			// This key is lowercase "rate", unlike the keys around it.
			data.setRate(jsonObject.optString("rate"));
			data.setInterest(jsonObject.optString("Interest"));
			data.setPrincipal(jsonObject.optString("Principal"));
			data.setLoans(jsonObject.optString("Loans"));
			data.setAlso(jsonObject.optString("Also"));
			data.setRemaining(jsonObject.optString("Remaining"));
			data.setOverdue(jsonObject.optString("Overdue"));
			data.setType(jsonObject.optString("Type"));
			data.setSortName(jsonObject.optString("SortName"));
			// CallNumber and DataNum name 0 as their default, which is the same result plain
			// optInt gives.
			data.setCallNumber(jsonObject.optInt("CallNumber",0));
			data.setCityName(jsonObject.optString("CityName"));
			data.setDataNum(jsonObject.optInt("DataNum",0));
			// Page is the only field with a nonzero default, so a response without "Page" is
			// recorded as page 1.
			data.setPage(jsonObject.optInt("Page",1));
			// This branch always returns a list holding exactly one record.
			JsonList.add(data);
			break;	
		case 1:
			// Unlike the opt methods, getJSONArray throws JSONException if "DataList" is missing
			// or is not an array, so a list response must carry it; an empty array gives an empty
			// list.
			JSONArray jsonArray = jsonObject.getJSONArray("DataList");
			for (int i = 0; i < jsonArray.length(); i++) 
			{
				// Entries that are not objects are skipped and produce no record, so the list
				// can be shorter than the array.
				JSONObject jsonObject2 = jsonArray.optJSONObject(i);
				if (jsonObject2 !=null)
				{
					PublicDomin info = new PublicDomin();
					// The key-to-setter mapping is the same as in the single-record branch,
					// applied to each array element in turn.
					info.setId(jsonObject2.optInt("ID"));
					info.setTitlename(jsonObject2.optString("Titlename"));
					info.setPrice(jsonObject2.optString("Price"));
					info.setThumbs(jsonObject2.optString("Thumbs"));
					info.setPicture(jsonObject2.optString("Picture"));
					info.setUnit(jsonObject2.optString("Unit"));
					info.setTrade(jsonObject2.optString("Trade"));
					info.setTelePhone(jsonObject2.optString("TelePhone"));
					info.setUpDateTime(jsonObject2.optString("UpdateTime"));
					info.setAddress(jsonObject2.optString("Address"));
					info.setBriefContent(jsonObject2.optString("BriefContent"));
					info.setContent(jsonObject2.optString("Content"));
					info.setRealName(jsonObject2.optString("RealName"));
					info.setLogo(jsonObject2.optString("Logo"));
					info.setVersion(jsonObject2.optString("Version"));
					info.setUpdateUrl(jsonObject2.optString("UpdateUrl"));
					info.setSuccess(jsonObject2.optString("Success"));
					info.setUserName(jsonObject2.optString("UserName"));
					info.setNick(jsonObject2.optString("Nick"));
					info.setMemberGroup(jsonObject2.optString("MemberGroup"));
					info.setRapeseed(jsonObject2.optInt("Rapeseed"));
					info.setSex(jsonObject2.optString("Sex"));
					info.setAge(jsonObject2.optInt("Age"));
					info.setQQ(jsonObject2.optString("QQ"));
					info.setMobile(jsonObject2.optString("Mobile"));
					info.setMemNewNum(jsonObject2.optInt("MemNewNum"));
					info.setPlateNumber(jsonObject2.optString("PlateNumber"));
					info.setBehavior(jsonObject2.optString("Behavior"));
					info.setPoints(jsonObject2.optString("Points"));
					info.setSatrtTime(jsonObject2.optString("SatrtTime"));
					info.setOutTime(jsonObject2.optString("OutTime"));
					info.setFines(jsonObject2.optString("Fines"));
					info.setPenalty(jsonObject2.optString("Penalty"));
					info.setRealPenalty(jsonObject2.optString("RealPenalty"));
					info.setLocality(jsonObject2.optString("Locality"));
					info.setStatus(jsonObject2.optInt("Status"));
					info.setMarketType(jsonObject2.optInt("MarketType"));
					info.setUnitNo(jsonObject2.optString("UnitNo"));
					info.setUnitName(jsonObject2.optString("UnitName"));
					info.setWorkNo(jsonObject2.optString("WorkNo"));
					info.setWorkName(jsonObject2.optString("WorkName"));
					info.setStartTime(jsonObject2.optString("StartTime"));
					info.setBalance(jsonObject2.optString("Balance"));
					info.setAccount(jsonObject2.optString("Account"));
					info.setUnitrate(jsonObject2.optString("Unitrate"));
					info.setWorkrate(jsonObject2.optString("Workrate"));
					info.setWagebase(jsonObject2.optString("Wagebase"));
					info.setUnitpaid(jsonObject2.optString("Unitpaid"));
					info.setWorkpaid(jsonObject2.optString("Workpaid"));
					info.setTotalpaid(jsonObject2.optString("Totalpaid"));
					info.setEndTime(jsonObject2.optString("EndTime"));
					info.setFundStatus(jsonObject2.optString("FundStatus"));
					info.setTotalNum(jsonObject2.optString("TotalNum"));
					info.setTotalamount(jsonObject2.optString("Totalamount"));
					info.setYearNum(jsonObject2.optString("YearNum"));
					info.setYearmount(jsonObject2.optString("Yearmount"));
					info.setMethods(jsonObject2.optString("Methods"));
					info.setFundcard(jsonObject2.optString("Fundcard"));
					info.setConNumber(jsonObject2.optString("ConNumber"));
					info.setAmount(jsonObject2.optString("Amount"));
					info.setLoanTerm(jsonObject2.optString("LoanTerm"));
					info.setRepayDate(jsonObject2.optString("RepayDate"));
					info.setRepayment(jsonObject2.optString("Repayment"));
					info.setRate(jsonObject2.optString("rate"));
					info.setInterest(jsonObject2.optString("Interest"));
					info.setPrincipal(jsonObject2.optString("Principal"));
					info.setLoans(jsonObject2.optString("Loans"));
					info.setAlso(jsonObject2.optString("Also"));
					info.setRemaining(jsonObject2.optString("Remaining"));
					info.setOverdue(jsonObject2.optString("Overdue"));
					info.setType(jsonObject2.optString("Type"));
					info.setSortName(jsonObject2.optString("SortName"));
					info.setCallNumber(jsonObject2.optInt("CallNumber",0));
					info.setCityName(jsonObject2.optString("CityName"));
					info.setDataNum(jsonObject2.optInt("DataNum",0));
					// Each element without "Page" likewise gets page 1, whatever the other
					// elements hold.
					info.setPage(jsonObject2.optInt("Page",1));
					JsonList.add(info);
				}
			}
			break;
		case 2:
			// Mode 2 still reads and parses the text but adds nothing; values that match no case
			// also fall out of the switch with an empty list.
			break;
		}		
		// A new list is built on each call, so the caller owns the result.
		return JsonList;
	}

}
