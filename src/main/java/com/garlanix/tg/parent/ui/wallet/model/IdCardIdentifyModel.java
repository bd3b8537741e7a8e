package com.garlanix.tg.parent.ui.wallet.model;

import java.io.Serializable;

/**
 * What the server read from an ID card photo (the wallet's identity check). No screen reads its
 * fields; it is handed on as it came.
 */
public class IdCardIdentifyModel implements Serializable {
}
