/*
 * Collects a housing fund card number for a query and loan figures for a calculation. The chosen
 * account type is kept in static PublicData fields, which Service_fund_view_Activity reads to
 * build its request. The loan type in Credit decides which input panel shows, which fields
 * click_credit requires, and which extras it sends to Service_fund_credit_Activity.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorroren.domin.PublicData;

/*********************************************
 * 主要功能      公积金：账户查询和贷款计算
 *********************************************/
public class Service_fund_main_Activity extends Activity {

	private EditText edit01, edit02, edit03, edit04, edit05, edit06, edit07;
	/**
	 * layout01 is shown for loan types 0 and 1, layout02 only for type 2.
	 */
	private LinearLayout layout01, layout02;
	// 贷款类型：0公积金贷款；1商业贷款；2组合贷款
	private int Credit = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_fund_main);

		edit01 = (EditText) findViewById(R.id.edit_01);// 公积金卡号
		edit02 = (EditText) findViewById(R.id.edit_02);// 贷款金额
		edit03 = (EditText) findViewById(R.id.edit_03);// 贷款年限
		edit04 = (EditText) findViewById(R.id.edit_04);// 年利率
		edit05 = (EditText) findViewById(R.id.edit_05);// 商业贷款金额
		edit06 = (EditText) findViewById(R.id.edit_06);// 公积金贷款金额
		edit07 = (EditText) findViewById(R.id.edit_07);// 公积金年利率
		layout01 = (LinearLayout) findViewById(R.id.layout_01);
		layout02 = (LinearLayout) findViewById(R.id.layout_02);

		// 默认个人账户
		PublicData.FundSelect = "false";
		// FundSelect holds the text "true" or "false" because the query screen appends it to its
		// request as select=. Resetting it here on each onCreate stops a choice from an earlier
		// visit carrying over.
		PublicData.FundSelectText = "个人账户";
	}

	public void retreatclick(View view) {
		finish();
	}

	// 单位账户
	public void click_company(View view) {
		// These handlers only change the shared fields; the query screen picks the value up when
		// it is opened.
		PublicData.FundSelect = "true";
		PublicData.FundSelectText = "单位账户";
	}

	// 个人账户
	public void click_personal(View view) {
		PublicData.FundSelect = "false";
		PublicData.FundSelectText = "个人账户";
	}

	// 账户查询
	public void click_query(View view) {
		String card = edit01.getText().toString().trim();
		// Input is trimmed first, so a card number of spaces only is refused.
		if ("".equals(card)) {
			Toast.makeText(this, "请输入公积金卡号", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, Service_fund_view_Activity.class);
			intent.putExtra("card", card);
			startActivity(intent);
		}
	}

	// 公积金贷款
	public void click_fund(View view) {
		Credit = 0;
		layout01.setVisibility(View.VISIBLE);
		layout02.setVisibility(View.GONE);
	}

	// 商业贷款
	public void click_business(View view) {
		Credit = 1;
		layout01.setVisibility(View.VISIBLE);
		layout02.setVisibility(View.GONE);
	}

	// 组合贷款
	public void click_combined(View view) {
		Credit = 2;
		layout01.setVisibility(View.GONE);
		layout02.setVisibility(View.VISIBLE);
	}

	// 贷款计算
	public void click_credit(View view) {
		String e2 = edit02.getText().toString().trim();
		String e3 = edit03.getText().toString().trim();
		String e4 = edit04.getText().toString().trim();
		String e5 = edit05.getText().toString().trim();
		String e6 = edit06.getText().toString().trim();
		String e7 = edit07.getText().toString().trim();
		// Checks run in order, and only the first missing field shows a toast. Types 0 and 1 need
		// edit02. Type 2 needs edit05, edit06 and edit07 instead. Every type still needs the years
		// and edit04's rate.
		if (Credit != 2 && "".equals(e2)) {
			Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
		} else if (Credit == 2 && ("".equals(e5) || "".equals(e6) || "".equals(e7))) {
			Toast.makeText(this, "请输入商业贷款金额、公积金贷款金额和公积金利率", Toast.LENGTH_SHORT).show();
		} else if ("".equals(e3)) {
			Toast.makeText(this, "请输入贷款年限", Toast.LENGTH_SHORT).show();
		} else if ("".equals(e4)) {
			Toast.makeText(this, "请输入年利率", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, Service_fund_credit_Activity.class);
			intent.putExtra("Credit", Credit);
			// Deadline and Rate go as float extras, so the receiver must read them as floats;
			// Credit goes as an int.
			intent.putExtra("Deadline", Float.parseFloat(e3));
			intent.putExtra("Rate", Float.parseFloat(e4));
			if (Credit == 2) {
				float Amount = Float.parseFloat(e5);
				float Fundamount = Float.parseFloat(e6);
				// For a combined loan, Money is the total: 300000 commercial plus 200000 fund
				// gives 500000. The two parts also go separately, with Rates carrying the fund
				// rate alongside Rate.
				intent.putExtra("Money", Amount + Fundamount);
				intent.putExtra("Amount", Amount);
				intent.putExtra("Fundamount", Fundamount);
				intent.putExtra("Rates", Float.parseFloat(e7));
			} else {
				// Types 0 and 1 send a single amount and no Amount, Fundamount or Rates.
				intent.putExtra("Money", Float.parseFloat(e2));
			}
			startActivity(intent);
		}
	}

}
