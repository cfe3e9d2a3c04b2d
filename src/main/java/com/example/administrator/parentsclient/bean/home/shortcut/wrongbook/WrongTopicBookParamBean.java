package com.example.administrator.parentsclient.bean.home.shortcut.wrongbook;

/**
 * 错题本请求参数：/api/parentsEndWrongTopicBook/getWrongTopicBookList、/api/errorbook/selectRehearsal
 */
public class WrongTopicBookParamBean {
}
