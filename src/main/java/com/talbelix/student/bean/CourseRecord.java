/*
 * Models a response made of an int flg, a String msg and a data holder that carries two lists,
 * clist and ulist. The element types of those lists, ClistBean and UlistBean, declare the same
 * fields with the same types and plain get/set pairs. They are still distinct classes, so moving
 * an item from one list to the other means copying it field by field. Only the two element types
 * implement Serializable; the outer class and its DataBean do not. No method here computes or
 * checks anything: every value is stored and returned exactly as given.
 */
package com.talbelix.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves flg at 0 and msg and data at
 * null until the setters run.
 */
public class CourseRecord {
	private int flg;
	private String msg;
	/**
	 * Stays null until setData is called, so a chain such as getData().getClist() throws
	 * NullPointerException on a fresh instance unless the caller checks it first.
	 */
	private DataBean data;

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

	/**
	 * Static nested class, so it can be created without any CourseRecord instance, as new
	 * CourseRecord.DataBean().
	 */
	public static class DataBean {
		private List<ClistBean> clist;
		private List<UlistBean> ulist;

		/**
		 * Returns the stored list reference itself, so adding to or clearing the returned list
		 * changes this bean; the result is null when setClist was never called.
		 */
		public List<ClistBean> getClist() {
			return clist;
		}

		/**
		 * Keeps the caller's list reference rather than a copy, so later changes the caller makes
		 * to that list show through getClist.
		 */
		public void setClist(List<ClistBean> clist) {
			this.clist = clist;
		}

		public List<UlistBean> getUlist() {
			return ulist;
		}

		public void setUlist(List<UlistBean> ulist) {
			this.ulist = ulist;
		}

		/**
		 * Implements Serializable without declaring serialVersionUID, so the runtime derives one
		 * from the class structure; adding, removing or retyping a field changes that value and
		 * makes previously serialized UlistBean data fail to deserialize.
		 */
		public static class UlistBean implements Serializable{
			/**
			 * coachStar, coachScore and teachAge are Strings, so comparing them with compareTo
			 * orders "10" before "9"; they must be parsed before any numeric use.
			 */
			private String coachStar;
			private String coachPhone;
			private String identity;
			/**
			 * maxNum, noReachStuNum, reachStuNum, noAppointmentNum and appointmentNum are stored
			 * independently; no setter keeps a sum or bound among them, so reachStuNum may be set
			 * above maxNum.
			 */
			private int maxNum;
			private int noReachStuNum;
			private int reachStuNum;
			private int hours;
			/**
			 * studentId and schoolId are long while courseRecordId and appointmentId are int: an
			 * id of 3000000000 fits the first two but exceeds the int maximum of 2147483647 for
			 * the others.
			 */
			private long studentId;
			private int courseRecordId;
			private int appointmentId;
			private String subjectName;
			private String periodTime;
			private String coachScore;
			private long schoolId;
			private String schoolName;
			private String coachName;
			private String coachPhoto;
			private String coachSex;
			private String teachType;
			private String teachAge;
			/**
			 * A plain int with no validation; any value, negatives included, is stored as given,
			 * and a new instance reports 0 here before setStatus runs.
			 */
			private int status;
			private int noAppointmentNum;
			private int appointmentNum;

			public String getCoachStar() {
				return coachStar;
			}

			public void setCoachStar(String coachStar) {
				this.coachStar = coachStar;
			}

			public String getCoachPhone() {
				return coachPhone;
			}

			public void setCoachPhone(String coachPhone) {
				this.coachPhone = coachPhone;
			}

			public String getIdentity() {
				return identity;
			}

			public void setIdentity(String identity) {
				this.identity = identity;
			}

			public int getMaxNum() {
				return maxNum;
			}

			public void setMaxNum(int maxNum) {
				this.maxNum = maxNum;
			}

			public int getNoAppointmentNum() {
				return noAppointmentNum;
			}

			public void setNoAppointmentNum(int noAppointmentNum) {
				this.noAppointmentNum = noAppointmentNum;
			}

			public int getAppointmentNum() {
				return appointmentNum;
			}

			public void setAppointmentNum(int appointmentNum) {
				this.appointmentNum = appointmentNum;
			}

			public long getStudentId() {
				return studentId;
			}

			public void setStudentId(long studentId) {
				this.studentId = studentId;
			}

			public int getCourseRecordId() {
				return courseRecordId;
			}

			public void setCourseRecordId(int courseRecordId) {
				this.courseRecordId = courseRecordId;
			}

			public int getAppointmentId() {
				return appointmentId;
			}

			public void setAppointmentId(int appointmentId) {
				this.appointmentId = appointmentId;
			}

			public String getSubjectName() {
				return subjectName;
			}

			public void setSubjectName(String subjectName) {
				this.subjectName = subjectName;
			}

			public String getPeriodTime() {
				return periodTime;
			}

			public void setPeriodTime(String periodTime) {
				this.periodTime = periodTime;
			}

			public int getReachStuNum() {
				return reachStuNum;
			}

			public void setReachStuNum(int reachStuNum) {
				this.reachStuNum = reachStuNum;
			}

			public int getNoReachStuNum() {
				return noReachStuNum;
			}

			public void setNoReachStuNum(int noReachStuNum) {
				this.noReachStuNum = noReachStuNum;
			}

			public int getHours() {
				return hours;
			}

			public void setHours(int hours) {
				this.hours = hours;
			}

			public String getCoachScore() {
				return coachScore;
			}

			public void setCoachScore(String coachScore) {
				this.coachScore = coachScore;
			}

			public long getSchoolId() {
				return schoolId;
			}

			public void setSchoolId(long schoolId) {
				this.schoolId = schoolId;
			}

			public String getSchoolName() {
				return schoolName;
			}

			public void setSchoolName(String schoolName) {
				this.schoolName = schoolName;
			}

			public String getCoachName() {
				return coachName;
			}

			public void setCoachName(String coachName) {
				this.coachName = coachName;
			}

			public String getCoachPhoto() {
				return coachPhoto;
			}

			public void setCoachPhoto(String coachPhoto) {
				this.coachPhoto = coachPhoto;
			}

			public String getCoachSex() {
				return coachSex;
			}

			public void setCoachSex(String coachSex) {
				this.coachSex = coachSex;
			}

			public String getTeachType() {
				return teachType;
			}

			public void setTeachType(String teachType) {
				this.teachType = teachType;
			}

			public String getTeachAge() {
				return teachAge;
			}

			public void setTeachAge(String teachAge) {
				this.teachAge = teachAge;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}
		}
		/**
		 * Same fields, types and accessors as UlistBean, but a separate class: an instance cannot
		 * be added to the ulist list, and the two share no supertype besides Object and
		 * Serializable, so a field added to one is not present in the other.
		 */
		public static class ClistBean implements Serializable{
			private String coachStar;
			private String coachPhone;
			private String identity;
			private int maxNum;
			private int noReachStuNum;
			private int reachStuNum;
			private int hours;
			private long studentId;
			private int courseRecordId;
			private int appointmentId;
			private String subjectName;
			private String periodTime;
			private String coachScore;
			private long schoolId;
			private String schoolName;
			private String coachName;
			private String coachPhoto;
			private String coachSex;
			private String teachType;
			private String teachAge;
			/**
			 * Stored unchecked like UlistBean's status; MsgFindCoachDetails keeps its status as a
			 * String, so values do not pass between the two without conversion.
			 */
			private int status;
			private int noAppointmentNum;
			private int appointmentNum;

			public String getCoachStar() {
				return coachStar;
			}

			public void setCoachStar(String coachStar) {
				this.coachStar = coachStar;
			}

			public String getCoachPhone() {
				return coachPhone;
			}

			public void setCoachPhone(String coachPhone) {
				this.coachPhone = coachPhone;
			}

			public String getIdentity() {
				return identity;
			}

			public void setIdentity(String identity) {
				this.identity = identity;
			}

			public int getNoAppointmentNum() {
				return noAppointmentNum;
			}

			public void setNoAppointmentNum(int noAppointmentNum) {
				this.noAppointmentNum = noAppointmentNum;
			}

			public int getAppointmentNum() {
				return appointmentNum;
			}

			public void setAppointmentNum(int appointmentNum) {
				this.appointmentNum = appointmentNum;
			}

			public int getMaxNum() {
				return maxNum;
			}

			public void setMaxNum(int maxNum) {
				this.maxNum = maxNum;
			}

			public long getStudentId() {
				return studentId;
			}

			public void setStudentId(long studentId) {
				this.studentId = studentId;
			}

			public int getCourseRecordId() {
				return courseRecordId;
			}

			public void setCourseRecordId(int courseRecordId) {
				this.courseRecordId = courseRecordId;
			}

			public int getAppointmentId() {
				return appointmentId;
			}

			public void setAppointmentId(int appointmentId) {
				this.appointmentId = appointmentId;
			}

			public String getSubjectName() {
				return subjectName;
			}

			public void setSubjectName(String subjectName) {
				this.subjectName = subjectName;
			}

			public String getPeriodTime() {
				return periodTime;
			}

			public void setPeriodTime(String periodTime) {
				this.periodTime = periodTime;
			}

			public int getReachStuNum() {
				return reachStuNum;
			}

			public void setReachStuNum(int reachStuNum) {
				this.reachStuNum = reachStuNum;
			}

			public int getNoReachStuNum() {
				return noReachStuNum;
			}

			public void setNoReachStuNum(int noReachStuNum) {
				this.noReachStuNum = noReachStuNum;
			}

			public int getHours() {
				return hours;
			}

			public void setHours(int hours) {
				this.hours = hours;
			}

			public String getCoachScore() {
				return coachScore;
			}

			public void setCoachScore(String coachScore) {
				this.coachScore = coachScore;
			}

			public long getSchoolId() {
				return schoolId;
			}

			public void setSchoolId(long schoolId) {
				this.schoolId = schoolId;
			}

			public String getSchoolName() {
				return schoolName;
			}

			public void setSchoolName(String schoolName) {
				this.schoolName = schoolName;
			}

			public String getCoachName() {
				return coachName;
			}

			public void setCoachName(String coachName) {
				this.coachName = coachName;
			}

			public String getCoachPhoto() {
				return coachPhoto;
			}

			public void setCoachPhoto(String coachPhoto) {
				this.coachPhoto = coachPhoto;
			}

			public String getCoachSex() {
				return coachSex;
			}

			public void setCoachSex(String coachSex) {
				this.coachSex = coachSex;
			}

			public String getTeachType() {
				return teachType;
			}

			public void setTeachType(String teachType) {
				this.teachType = teachType;
			}

			public String getTeachAge() {
				return teachAge;
			}

			public void setTeachAge(String teachAge) {
				this.teachAge = teachAge;
			}

			public int getStatus() {
				return status;
			}

			public void setStatus(int status) {
				this.status = status;
			}
		}
	}
}
