/*
 * Static builders for the parameter maps of three contract types. Each map carries the agent id
 * and name plus a contract_type of self_manage, agent_manage or org_manage. Each call returns a
 * new HashMap, and null arguments are stored as null values.
 */
package com.zenlator.loopbackdataclip.Repos;

import java.util.HashMap;

public class CertData {
    public static HashMap<String,Object> createSelfManageParams(String nm_agent_uid,String nm_agent){
        HashMap<String,Object> params=new HashMap();
        params.put("name_agent_id",nm_agent_uid);
        params.put("name_agent",nm_agent);
        params.put("contract_type","self_manage");
        return params;
    }
    /**
     * Adds the artist's name and id to the agent fields.
     */
    public static HashMap<String,Object> createAgentManageParams(String nm_agent_uid,String nm_agent,String nm_artist,String nm_artist_uid){
        HashMap<String,Object> params=new HashMap();
        params.put("name_agent_id",nm_agent_uid);
        params.put("name_agent",nm_agent);
        params.put("name_artist",nm_artist);
        params.put("name_artist_id",nm_artist_uid);
        params.put("contract_type","agent_manage");
        return params;
    }
    /**
     * Adds corp_id, corp_name and corp_pos for the organisation case, next to the agent fields.
     */
    public static HashMap<String,Object> createOrgManageParams(String nm_agent_uid,String nm_agent,String nm_corp_uid,String nm_corp,String nm_corp_grade){
        HashMap<String,Object> params=new HashMap();
        params.put("name_agent_id",nm_agent_uid);
        params.put("name_agent",nm_agent);
        params.put("corp_id",nm_corp_uid);
        params.put("corp_name",nm_corp);
        params.put("corp_pos",nm_corp_grade);
        params.put("contract_type","org_manage");
        return params;
    }
}
