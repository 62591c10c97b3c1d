// Stand-in for the channel's SDK (a sign-in and billing service that is not rebuilt).
package com.jiaozi.sdk.union.api;

public class PayInfo {
    private String orderId;
    private int money;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String ext;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "PayInfo{orderId=" + orderId + ", money=" + money + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", ext=" + ext + "}";
    }
}
