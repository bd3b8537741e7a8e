/*
 * In-memory cache of AgentInfoBean values keyed by store id, plus one separately set current
 * agent; nothing is persisted, so it starts empty in each process. One shared instance is created
 * lazily.
 */
package app.session;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.mine.store.AgentInfoBean;

import java.util.HashMap;
import java.util.Map;

public class AgentInfoCache {

    private static final String TAG = "a";
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built object.
     */
    private static volatile AgentInfoCache instance;
    private AgentInfoBean currentAgent;

    private Map<String, AgentInfoBean> agentMap = new HashMap<>();

    private AgentInfoCache() {
    }

    public static AgentInfoCache getInstance() {
        if (instance == null) {
            synchronized (AgentInfoCache.class) {
                if (instance == null) {
                    instance = new AgentInfoCache();
                }
            }
        }
        return instance;
    }

    public void put(String storeId, AgentInfoBean agent) {
        // Empty or null ids and null agents are dropped silently; a repeated id replaces the
        // earlier agent.
        if (!TextUtils.isEmpty(storeId) && agent != null) {
            agentMap.put(storeId, agent);
        }
    }

    /**
     * Empties both the per-store map and the current agent.
     */
    public void clear() {
        agentMap.clear();
        currentAgent = null;
    }

    public AgentInfoBean getCurrentAgent() {
        return currentAgent;
    }

    public void setCurrentAgent(AgentInfoBean agent) {
        currentAgent = agent;
    }

    public boolean hasCurrentAgent() {
        return false;
    }

    public boolean containsKey(Object key) {
        return false;
    }

    public AgentInfoBean get(Object key) {
        return agentMap.get(key);
    }
}
