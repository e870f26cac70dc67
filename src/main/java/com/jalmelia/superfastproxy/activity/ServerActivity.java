/*
 * Shows the server lists and handles picks. onCreate shows a progress dialog and requests the
 * server list, whose answer goes to ServerResponseCallback. As an ItemListener, onItemEvent shows
 * progress again and loads a rewarded ad, handing the picked server's ip, country, flag and city
 * to RewardAdLoadCallback.
 */
package com.jalmelia.superfastproxy.activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.jalmelia.superfastproxy.model.MainCountry;
import com.jalmelia.superfastproxy.model.Other;

import java.util.List;

import api.ApiClient;
import app.ui.BaseActivity;
import app.ui.RewardAdLoadCallback;
import app.ui.ServerBackClickListener;
import app.ui.ServerResponseCallback;
import databinding.ServerBinding;
import events.ItemEvent;
import events.ItemListener;
import reward.RewardedAd;
import uikit.ProgressUtil;

/**
 * The server lists. A pick is stored once the rewarded ad has been watched.
 */
public final class ServerActivity extends BaseActivity implements ItemListener {
    public String logTag = "ServerActivity";
    public RewardedAd rewardedAd;
    public List<Other> others;
    public ServerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new ServerBackClickListener(this));
        // Shown before the request starts, since the answer arrives later on the main thread.
        ProgressUtil.showProgress("wait..");
        ApiClient.Holder.INSTANCE.getService().getServers().setListener(new ServerResponseCallback(this));
    }

    @Override
    public void onItemEvent(ItemEvent event) {
        ProgressUtil.showProgress("wait..");
        MainCountry server = event.server;
        String adUnitId = getStringPref(PREF_KEY_ADMOB_REWARD_INTERSTITIAL, "ca-app-pub-0000000000000000/0000000000");
        // The server's details are read at the tap and passed on as strings, so the callback keeps
        // what was picked.
        RewardedAd.load(this, adUnitId, new AdRequest.Builder().build(), new RewardAdLoadCallback(this,
                server.getIp(), server.getCountry(), server.getFlag(), server.getCity()));
    }
}
