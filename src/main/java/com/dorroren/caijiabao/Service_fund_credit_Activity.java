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
		Float Deadline  = intent.getFloatExtra("Deadline", 0) * 12;
		Float Rate = (intent.getFloatExtra("Rate", 0)) / 1200;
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
		text02.setText(String.valueOf(Money)+"元");
		text03.setText(String.valueOf(Deadline)+"期");
		text07.setText(String.valueOf(Money)+"元");
		text08.setText(String.valueOf(Deadline)+"期");
		
		
		switch (Credit) {
		case 0:
			// 公积金贷款
			text01.setText("公积金贷款");

			Float abc = (float) (Money * Rate * Math.pow((1 + Rate),Deadline) / (Math.pow((1 + Rate),Deadline) - 1));
			Float abc2 = Money / Deadline + Money * Rate;
			Float abc3 = (Money / Deadline + (Money - Money / Deadline) * Rate);
			Float abc4 = abc * Deadline - Money;
			Float abc5=Money * (Deadline + 1) * Rate / 2;

			text04.setText(String.valueOf(abc));
			text05.setText(String.valueOf(abc4));
			text06.setText(String.valueOf(Money + abc4));
			text09.setText(abc2 + "元\n每月递减" + (abc2- abc3) + "元");
			text10.setText(String.valueOf(abc5)+"元");
			text11.setText(String.valueOf(Money + abc5)+"元");
			break;
		case 1:
			// 商业贷款
			text01.setText("商业贷款");
			
			Float abc1 = (float) (Money * Rate * Math.pow((1 + Rate),Deadline) / (Math.pow((1 + Rate),Deadline) - 1));
			Float abc21 = Money / Deadline + Money * Rate;
			Float abc31 = (Money / Deadline + (Money - Money / Deadline) * Rate);
			Float abc41 = abc1 * Deadline - Money;
			Float abc51=Money * (Deadline + 1) * Rate / 2;

			text04.setText(String.valueOf(abc1));
			text05.setText(String.valueOf(abc41));
			text06.setText(String.valueOf(Money + abc41));
			text09.setText(abc21 + "元\n每月递减" + (abc21 - abc31) + "元");
			text10.setText(String.valueOf(abc51)+"元");
			text11.setText(String.valueOf(Money + abc51)+"元");
			break;
		case 2:
			// 组合贷款
			text01.setText("组合贷款");

			Float abc11 = (float) (Amount * Rate * Math.pow((1 + Rate),Deadline) / (Math.pow((1 + Rate),Deadline) - 1));
			Float abc11_s = (float) (Fundamount * Rates * Math.pow((1 + Rates),Deadline) / (Math.pow((1 + Rates),Deadline) - 1));
			Float abc211 = Amount / Deadline + Amount * Rate;
			Float abc211_s = Fundamount / Deadline + Fundamount * Rates;
			Float abc411 = abc11 * Deadline - Amount;
			Float abc411_s = abc11_s * Deadline - Fundamount;
			Float abc511=Amount * (Deadline + 1) * Rate / 2;
			Float abc511_s=Fundamount * (Deadline + 1) * Rates / 2;

			text04.setText(String.valueOf(abc11+abc11_s));
			text05.setText(String.valueOf(abc411 + abc411_s));
			text06.setText(String.valueOf(Amount + Fundamount + (abc411 + abc411_s)));
			text09.setText(String.valueOf(abc211 + abc211_s));
			text10.setText(String.valueOf(abc511 + abc511_s)+"元");
			text11.setText(String.valueOf(Amount + Fundamount + (abc511 + abc511_s))+"元");
			break;
		}
		
	}
	
	//返回
	public void retreatclick(View v){
		this.finish();
	}


}
