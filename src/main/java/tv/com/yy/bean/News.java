/*
 * Holds one message's id, title, content and time as strings.
 */
package tv.com.yy.bean;

/**
 * @describe: 消息
 */
public class News {
	public String id;
	public String title;
	public String content;
	public String time;
}
