/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

public class TYRUploadInfo {

    private String roleid, rolename, rolelevel, zoneid, zonename, balance, vip, partyname, attach;
    private UserUploadType type;

    public void setRoleid(String roleid) { this.roleid = roleid; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public void setZoneid(String zoneid) { this.zoneid = zoneid; }
    public void setZonename(String zonename) { this.zonename = zonename; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setVip(String vip) { this.vip = vip; }
    public void setPartyname(String partyname) { this.partyname = partyname; }
    public void setAttach(String attach) { this.attach = attach; }
    public void setType(UserUploadType type) { this.type = type; }

    public String getPartyname() { return partyname; }
    public UserUploadType getType() { return type; }
}
