package lmcp;

/** One endpoint of the lottery server stand-in: a request in, a head/body reply out. */
interface Handler {
	Reply handle(Request r);
}
