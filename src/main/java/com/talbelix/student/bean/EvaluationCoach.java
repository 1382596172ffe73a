/*
 * Holds a response of an int flg, a String msg and a data holder with score strings, a label
 * string, content text and a list of index/label pairs. Each of the three levels overrides
 * toString, and the outer one reaches the inner ones through string concatenation, so printing an
 * EvaluationCoach prints the whole tree on one line.
 */
package com.talbelix.student.bean;

import java.util.List;

public class EvaluationCoach {
	private int flg;
	private String msg;
	private DataBean data;

	@Override
	public String toString() {
		// Concatenation calls data.toString(), which prints the list through the list's own
		// toString and so each ListBean's; a null data or list prints the word null instead of
		// throwing.
		return "EvaluationCoach{" +
				"flg=" + flg +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}

	public int getFlg() {
		return flg;
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		/**
		 * Scores are held as Strings, so no numeric range is enforced: "4.5" and "abc" are both
		 * stored unchanged.
		 */
		private String coachAbilityScore;
		private String coachAttitudeScore;
		private String coachHygieneScore;
		private String coachLabel;
		private String coachEvaluationContent;
		private List<ListBean> list;

		@Override
		public String toString() {
			return "DataBean{" +
					"coachAbilityScore='" + coachAbilityScore + '\'' +
					", coachAttitudeScore='" + coachAttitudeScore + '\'' +
					", coachHygieneScore='" + coachHygieneScore + '\'' +
					", coachLabel='" + coachLabel + '\'' +
					", coachEvaluationContent='" + coachEvaluationContent + '\'' +
					", list=" + list +
					'}';
		}

		public String getCoachAbilityScore() {
			return coachAbilityScore;
		}

		public void setCoachAbilityScore(String coachAbilityScore) {
			this.coachAbilityScore = coachAbilityScore;
		}

		public String getCoachAttitudeScore() {
			return coachAttitudeScore;
		}

		public void setCoachAttitudeScore(String coachAttitudeScore) {
			this.coachAttitudeScore = coachAttitudeScore;
		}

		public String getCoachHygieneScore() {
			return coachHygieneScore;
		}

		public void setCoachHygieneScore(String coachHygieneScore) {
			this.coachHygieneScore = coachHygieneScore;
		}

		public String getCoachLabel() {
			return coachLabel;
		}

		public void setCoachLabel(String coachLabel) {
			this.coachLabel = coachLabel;
		}

		public String getCoachEvaluationContent() {
			return coachEvaluationContent;
		}

		public void setCoachEvaluationContent(String coachEvaluationContent) {
			this.coachEvaluationContent = coachEvaluationContent;
		}

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {
			@Override
			public String toString() {
				// For index 2 and labelName "A" this yields ListBean{index=2, labelName='A'}; a
				// null labelName shows as 'null' inside the quotes.
				return "ListBean{" +
						"index=" + index +
						", labelName='" + labelName + '\'' +
						'}';
			}

			private int index;
			private String labelName;

			public int getIndex() {
				return index;
			}

			public void setIndex(int index) {
				this.index = index;
			}

			public String getLabelName() {
				return labelName;
			}

			public void setLabelName(String labelName) {
				this.labelName = labelName;
			}
		}
	}
}
