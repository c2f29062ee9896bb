package com.dorrivik.bdshshop.ui.act;

/**
 * 资金管理, as HomeFra and MineFra open it: the wallet, UserWalletAct2.
 */
public class ZjglAct extends UserWalletAct2 {
}
