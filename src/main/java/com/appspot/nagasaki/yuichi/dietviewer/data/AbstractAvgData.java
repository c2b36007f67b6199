package com.appspot.nagasaki.yuichi.dietviewer.data;

/**
 * 平均データの変化量（P: 正の変化量、M: 負の変化量）
 */
public interface AbstractAvgData {
	double getChangeWeightP();
	void setChangeWeightP(double changeWeightP);
	double getDispChangeWeightP();
	void setDispChangeWeightP(double dispChangeWeightP);
	double getChangeFatWeightP();
	void setChangeFatWeightP(double changeFatWeightP);
	double getDispChangeFatWeightP();
	void setDispChangeFatWeightP(double dispChangeFatWeightP);
	double getChangeBodyFatP();
	void setChangeBodyFatP(double changeBodyFatP);
	double getChangeWeightM();
	void setChangeWeightM(double changeWeightM);
	double getDispChangeWeightM();
	void setDispChangeWeightM(double dispChangeWeightM);
	double getChangeFatWeightM();
	void setChangeFatWeightM(double changeFatWeightM);
	double getDispChangeFatWeightM();
	void setDispChangeFatWeightM(double dispChangeFatWeightM);
	double getChangeBodyFatM();
	void setChangeBodyFatM(double changeBodyFatM);
}
