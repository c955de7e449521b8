/*
 * Groups SIM operator codes by operator; an operator is named by its first code, and owns checks
 * whether a code is in its list.
 */
package com.qualatec.common;

import java.util.Arrays;

public class ICCID {

	/**
	 * The three Chinese operators, each with the MCC+MNC codes its SIM cards carry. The first
	 * code is the operator's own, the form in which DeviceUtil.getOperatorCode answers.
	 */
	public enum OPERATOR
	{
		CHINAMOBILE("46000", "46002", "46004", "46007", "46008"), CHINAUNICOM("46001", "46006", "46009"), CHINATELECOM("46003", "46005", "46011");

		private final String[] simOperators;

		private OPERATOR(String... simOperators) {
			this.simOperators = simOperators;
		}

		public String getCode() {
			// Always the first listed code, so a SIM reporting 46007 still yields 46000 from
			// DeviceUtil.getOperatorCode.
			return simOperators[0];
		}

		boolean owns(String simOperator) {
			return Arrays.asList(simOperators).contains(simOperator);
		}
	}
}
