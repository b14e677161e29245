/*
 * Public-field holder for a coded reply whose data lists entries of user name, content and time
 * text.
 */
package com.alritra.gamesdk.model;

import java.util.List;

/**
 * 单个问题的对话记录
 */
public class QuestionInfo {
	public int retcode;
	public String retmsg;
	public List<QuestionDetail> data;

	public static class QuestionDetail {
		public String UserName;
		public String Content;
		public String AddTime;
	}
}
