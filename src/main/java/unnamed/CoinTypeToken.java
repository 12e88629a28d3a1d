package unnamed;

public final class CoinTypeToken extends TypeCapture<VipEventEntity> {}
