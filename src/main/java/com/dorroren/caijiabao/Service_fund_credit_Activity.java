/*
 * Loan repayment calculator. It reads the loan amount, term and annual rates from intent extras
 * and converts the term to months and the rates to monthly fractions. For the loan kind in Credit,
 * it fills text04 to text06 with equal-installment figures and text09 to text11 with
 * equal-principal figures. Cases 0 and 1 use the same formulas on Money and Rate. Case 2 adds
 * together a part of Amount at Rate and a part of Fundamount at Rates.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Service_fund_credit_Activity extends Activity {
	
	private TextView text01,text02,text03,text04,text05,text06,
			text07,text08,text09,text10,text11;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_fund_credit);
		
		Intent intent=getIntent();
		
		Integer Credit = intent.getIntExtra("Credit", 0);
		Float Money = intent.getFloatExtra("Money", 0);
		// Years become months and annual percent becomes a monthly fraction. For example, 20 years
		// becomes 240.0 and 4.9 becomes about 0.004083. Rates is converted the same way.
		Float Deadline  = intent.getFloatExtra("Deadline", 0) * 12;
		Float Rate = (intent.getFloatExtra("Rate", 0)) / 1200;
		// Amount and Fundamount are used only in the combined case 2.
		Float Amount = intent.getFloatExtra("Amount", 0);
		Float Fundamount = intent.getFloatExtra("Fundamount", 0);
		Float Rates = (intent.getFloatExtra("Rates", 0))/ 1200;

		text01 = (TextView) findViewById(R.id.text_01);
		text02 = (TextView) findViewById(R.id.text_02);
		text03 = (TextView) findViewById(R.id.text_03);
		text04 = (TextView) findViewById(R.id.text_04);
		text05 = (TextView) findViewById(R.id.text_05);
		text06 = (TextView) findViewById(R.id.text_06);
		text07 = (TextView) findViewById(R.id.text_07);
		text08 = (TextView) findViewById(R.id.text_08);
		text09 = (TextView) findViewById(R.id.text_09);
		text10 = (TextView) findViewById(R.id.text_10);
		text11 = (TextView) findViewById(R.id.text_11);
		// Money and the term in months are shown twice, once in each method's panel. Float text
		// looks like "240.0期".
		text02.setText(String.valueOf(Money)+"元");
		text03.setText(String.valueOf(Deadline)+"期");
		text07.setText(String.valueOf(Money)+"元");
		text08.setText(String.valueOf(Deadline)+"期");
		
		
		// Credit defaults to 0 when the extra is missing. Any value other than 0, 1 or 2 leaves
		// the result fields empty.
		switch (Credit) {
		case 0:
			// 公积金贷款
			text01.setText("公积金贷款");

			// Annuity payment M = P·r·(1+r)^n / ((1+r)^n − 1). With P=120000, r=0.005 and n=12,
			// (1.005)^12 ≈ 1.06168, so M ≈ 10327.6. With Rate 0 this becomes 0/0, which gives NaN.
			Float fundInstallment = (float) (Money * Rate * Math.pow((1 + Rate),Deadline) / (Math.pow((1 + Rate),Deadline) - 1));
			// Equal principal: month one pays P/n + P·r, and month two pays interest on P − P/n.
			// Their difference, (P/n)·r, is the fixed monthly decrease. For example, 10000+600 =
			// 10600 and 10000+550 = 10550, a decrease of 50.
			Float fundFirstPayment = Money / Deadline + Money * Rate;
			Float fundSecondPayment = (Money / Deadline + (Money - Money / Deadline) * Rate);
			// Total interest under equal installments is all payments minus the principal:
			// 10327.6·12 − 120000 ≈ 3931.
			Float fundInstallmentInterest = fundInstallment * Deadline - Money;
			// Total interest under equal principal is an arithmetic series: P·(n+1)·r/2, so
			// 120000·13·0.005/2 = 3900.
			Float fundPrincipalInterest=Money * (Deadline + 1) * Rate / 2;

			text04.setText(String.valueOf(fundInstallment));
			text05.setText(String.valueOf(fundInstallmentInterest));
			text06.setText(String.valueOf(Money + fundInstallmentInterest));
			text09.setText(fundFirstPayment + "元\n每月递减" + (fundFirstPayment- fundSecondPayment) + "元");
			text10.setText(String.valueOf(fundPrincipalInterest)+"元");
			text11.setText(String.valueOf(Money + fundPrincipalInterest)+"元");
			break;
		case 1:
			// 商业贷款
			text01.setText("商业贷款");
			
			Float businessInstallment = (float) (Money * Rate * Math.pow((1 + Rate),Deadline) / (Math.pow((1 + Rate),Deadline) - 1));
			Float businessFirstPayment = Money / Deadline + Money * Rate;
			Float businessSecondPayment = (Money / Deadline + (Money - Money / Deadline) * Rate);
			Float businessInstallmentInterest = businessInstallment * Deadline - Money;
			Float businessPrincipalInterest=Money * (Deadline + 1) * Rate / 2;

			text04.setText(String.valueOf(businessInstallment));
			text05.setText(String.valueOf(businessInstallmentInterest));
			text06.setText(String.valueOf(Money + businessInstallmentInterest));
			text09.setText(businessFirstPayment + "元\n每月递减" + (businessFirstPayment - businessSecondPayment) + "元");
			text10.setText(String.valueOf(businessPrincipalInterest)+"元");
			text11.setText(String.valueOf(Money + businessPrincipalInterest)+"元");
			break;
		case 2:
			// 组合贷款
			text01.setText("组合贷款");

			// Both parts share Deadline but use their own rate. Unlike cases 0 and 1, text09 here
			// shows only the combined first payment, with no monthly decrease line.
			Float businessPartInstallment = (float) (Amount * Rate * Math.pow((1 + Rate),Deadline) / (Math.pow((1 + Rate),Deadline) - 1));
			Float fundPartInstallment = (float) (Fundamount * Rates * Math.pow((1 + Rates),Deadline) / (Math.pow((1 + Rates),Deadline) - 1));
			Float businessPartFirstPayment = Amount / Deadline + Amount * Rate;
			Float fundPartFirstPayment = Fundamount / Deadline + Fundamount * Rates;
			Float businessPartInstallmentInterest = businessPartInstallment * Deadline - Amount;
			Float fundPartInstallmentInterest = fundPartInstallment * Deadline - Fundamount;
			Float businessPartPrincipalInterest=Amount * (Deadline + 1) * Rate / 2;
			Float fundPartPrincipalInterest=Fundamount * (Deadline + 1) * Rates / 2;

			text04.setText(String.valueOf(businessPartInstallment+fundPartInstallment));
			text05.setText(String.valueOf(businessPartInstallmentInterest + fundPartInstallmentInterest));
			text06.setText(String.valueOf(Amount + Fundamount + (businessPartInstallmentInterest + fundPartInstallmentInterest)));
			text09.setText(String.valueOf(businessPartFirstPayment + fundPartFirstPayment));
			text10.setText(String.valueOf(businessPartPrincipalInterest + fundPartPrincipalInterest)+"元");
			text11.setText(String.valueOf(Amount + Fundamount + (businessPartPrincipalInterest + fundPartPrincipalInterest))+"元");
			break;
		}
		
	}
	
	//返回
	public void retreatclick(View v){
		this.finish();
	}


}
