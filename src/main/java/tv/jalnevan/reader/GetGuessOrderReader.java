/*
 * Requests one page of guess orders from "getguessorders.do" for the user and parses body.table1
 * into GuessOrder items, leaving null on failure.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.GuessOrder;
import tv.com.yy.bean.User;

public class GetGuessOrderReader extends ReaderBase
{

	public GetGuessOrderReader(User user, int start, int count)
			throws Exception
	{
		super("getguessorders.do");
		// Starts with "&", as in the other user paging readers, and goes to init beside the user.
		String data = "&start=" + start + "&count=" + count;
		init(user, data);
	}
	
	public List<GuessOrder> getguessOrders()
	{
		List<GuessOrder> guessOrders = null;
		try
		{
			guessOrders = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<GuessOrder>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return guessOrders;
	}

}
