/*
 * Plain holder for the role data that the game passes to DoHandle.game_info and DoHandle.setData.
 * DoHandle.getRemark reads only role_id from it, while the channel class maps the other fields
 * onto its SDK's role report. Nothing is checked on set, so any field may stay null or zero.
 */
package com.mellerel.common.bean;

/** The game's role data. */
public class GameInfor {

	private String role_id;
	private String role_name;
	private String role_level;
	/**
	 * Kept as a string like role_level and vip, so callers pass these already formatted, such as
	 * "1" in MainActivity.
	 */
	private String service_id;
	private String service_name;
	/**
	 * The only numeric field, and an int, so a role's money is limited to int range.
	 */
	private int money;
	private String vip;
	/**
	 * TianyuyouDoTest expects an empty or null party to be reported with one fixed substitute
	 * text, and any other value to be reported unchanged.
	 */
	private String partyName;
	/** "createrole", "enterserver" or "levelup". */
	private String role_type;

	public String getRole_id() {
		return role_id;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getRole_level() {
		return role_level;
	}

	public void setRole_level(String role_level) {
		this.role_level = role_level;
	}

	public String getService_id() {
		return service_id;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getRole_type() {
		return role_type;
	}

	public void setRole_type(String role_type) {
		this.role_type = role_type;
	}

}
