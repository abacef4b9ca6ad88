// Plain stand-in of the umeng social SDK's sign-in service: the kind of service asked for.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
