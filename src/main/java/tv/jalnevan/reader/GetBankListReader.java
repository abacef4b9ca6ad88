/*
 * Requests "getbanklist.do" with the given flag and returns body.table1 parsed as a list of Bank.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.Bank;

public class GetBankListReader extends ReaderBase
{

	public GetBankListReader(int flag) throws Exception
	{
		super("getbanklist.do");
		String data = "flag=" + flag;
		init(data);
	}

	public List<Bank> getBanks()
	{
		// Stays null when parsing fails, so callers must handle a null list.
		List<Bank> banks = null;
		try
		{
			banks = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<Bank>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return banks;
	}

}
